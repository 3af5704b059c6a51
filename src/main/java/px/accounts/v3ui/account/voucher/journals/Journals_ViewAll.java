/*
 * Lists journal vouchers by date, with VchDatewise doing all the work for the JOURNAL group.
 */
package px.accounts.v3ui.account.voucher.journals;

import px.dordatix.db.models.pos.VchGroup;
import px.xrpts.pos.cmn.VchDatewise;

public class Journals_ViewAll extends VchDatewise {

    public Journals_ViewAll() {
        super("JOURNALS", VchGroup.JOURNAL, null);
    }
}
