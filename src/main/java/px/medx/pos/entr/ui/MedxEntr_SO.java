/*
 * Sale order entry screen, a sale-side voucher; without an id it opens a new one.
 */
package px.medx.pos.entr.ui;

import px.dordatix.db.models.pos.VchGroup;

public class MedxEntr_SO extends MedxEntr {

    public MedxEntr_SO() {
        this(0);
    }

    public MedxEntr_SO(long id) {
        super("SALE ORDER", VchGroup.SALE_ORDER, false, id);
    }
}
