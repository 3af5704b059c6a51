/*
 * Lists payment vouchers by date, with VchDatewise doing all the work for the PAYMENT group.
 */
package px.accounts.v3ui.account.voucher.payment;

import px.dordatix.db.models.pos.VchGroup;
import px.xrpts.pos.cmn.VchDatewise;

public class Payment_ViewAll extends VchDatewise {

    public Payment_ViewAll() {
        super("PAYMENTS", VchGroup.PAYMENT, null);
    }
}
