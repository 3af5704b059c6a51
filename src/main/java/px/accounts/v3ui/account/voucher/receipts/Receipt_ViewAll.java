/*
 * Lists receipt vouchers by date, with VchDatewise doing all the work for the RECEIPT group.
 */
package px.accounts.v3ui.account.voucher.receipts;

import px.dordatix.db.models.pos.VchGroup;
import px.xrpts.pos.cmn.VchDatewise;

public class Receipt_ViewAll extends VchDatewise {

    public Receipt_ViewAll() {
        super("RECEIPTS", VchGroup.RECEIPT, null);
    }
}
