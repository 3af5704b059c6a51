/*
 * Sale entry screen with the sale item entry part; without an id it opens new.
 */
package px.medx.pos.entr.ui;

import px.dordatix.db.models.pos.VchGroup;

public class MedxEntr_S extends MedxEntr {

    public MedxEntr_S() {
        this(0);
    }

    public MedxEntr_S(long id) {
        super("SALE", VchGroup.SALE, false, id);
    }
}
