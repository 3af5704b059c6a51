/*
 * Challan entry screen, a sale-side voucher; the no-argument constructor opens a new one.
 */
package px.medx.pos.entr.ui;

import px.dordatix.db.models.pos.VchGroup;

public class MedxEntr_C extends MedxEntr {

    public MedxEntr_C() {
        this(0);
    }

    public MedxEntr_C(long id) {
        super("CHALLAN", VchGroup.CHALLAN, false, id);
    }
}
