/*
 * Proforma entry screen, a sale-side voucher; without an id it opens a new one.
 */
package px.medx.pos.entr.ui;

import px.dordatix.db.models.pos.VchGroup;

public class MedxEntr_Prof extends MedxEntr {

    public MedxEntr_Prof() {
        this(0);
    }

    public MedxEntr_Prof(long id) {
        super("PROFORMA", VchGroup.PROFORMA, false, id);
    }
}
