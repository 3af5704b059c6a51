/*
 * The payable counterpart: Debtors_Receivable run with purchase bills and the payment vouchers
 * that settle them.
 */
package px.accounts.v3ui.account.acref.ui;

import px.dordatix.db.models.pos.VchGroup;

public class Creditors_Payable extends Debtors_Receivable {

    public Creditors_Payable() {
        super("OUTSTANDING PAYABLE", VchGroup.PURCHASE, VchGroup.PAYMENT);
    }
}
