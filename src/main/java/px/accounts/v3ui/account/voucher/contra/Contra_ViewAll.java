/*
 * Lists contra vouchers by date, with VchDatewise doing all the work for the CONTRA group.
 */
package px.accounts.v3ui.account.voucher.contra;

import px.dordatix.db.models.pos.VchGroup;
import px.xrpts.pos.cmn.VchDatewise;

public class Contra_ViewAll extends VchDatewise {

    public Contra_ViewAll() {
        super("CONTRA VOUCHERS", VchGroup.CONTRA, null);
    }
}
