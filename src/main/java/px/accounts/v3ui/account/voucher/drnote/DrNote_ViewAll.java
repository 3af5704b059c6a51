/*
 * Lists debit notes by date, with VchDatewise doing all the work for the DEBIT_NOTE_AC group.
 */
package px.accounts.v3ui.account.voucher.drnote;

import px.dordatix.db.models.pos.VchGroup;
import px.xrpts.pos.cmn.VchDatewise;

public class DrNote_ViewAll extends VchDatewise {

    public DrNote_ViewAll() {
        super("DEBIT NOTES", VchGroup.DEBIT_NOTE_AC, null);
    }
}
