/*
 * Purchase order entry screen using the purchase item entry part; without an id, a new order.
 */
package px.medx.pos.entr.ui;

import px.dordatix.db.models.pos.VchGroup;

public class MedxEntr_PO extends MedxEntr {

    public MedxEntr_PO() {
        this(0);
    }

    public MedxEntr_PO(long id) {
        super("PURCHASE ORDER", VchGroup.PURCHASE_ORDER, true, id);
    }
}
