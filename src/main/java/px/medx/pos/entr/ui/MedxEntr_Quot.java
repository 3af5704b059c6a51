/*
 * Quotation entry screen, a sale-side voucher; the no-argument constructor opens a new quotation.
 */
package px.medx.pos.entr.ui;

import px.dordatix.db.models.pos.VchGroup;

public class MedxEntr_Quot extends MedxEntr {

    public MedxEntr_Quot() {
        this(0);
    }

    public MedxEntr_Quot(long id) {
        super("QUOTATION", VchGroup.QUOTATION, false, id);
    }
}
