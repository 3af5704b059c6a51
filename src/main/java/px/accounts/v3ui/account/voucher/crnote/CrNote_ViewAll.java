/*
 * Lists credit notes by date, with VchDatewise doing all the work for the CREDIT_NOTE_AC group.
 */
package px.accounts.v3ui.account.voucher.crnote;

import px.dordatix.db.models.pos.VchGroup;
import px.xrpts.pos.cmn.VchDatewise;

public class CrNote_ViewAll extends VchDatewise {

    public CrNote_ViewAll() {
        super("CREDIT NOTES", VchGroup.CREDIT_NOTE_AC, null);
    }
}
