/*
 * Purchase entry screen with the purchase item entry part; without an id it opens new.
 */
package px.medx.pos.entr.ui;

import px.dordatix.db.models.pos.VchGroup;

public class MedxEntr_P extends MedxEntr {

    public MedxEntr_P() {
        this(0);
    }

    public MedxEntr_P(long id) {
        super("PURCHASE", VchGroup.PURCHASE, true, id);
    }
}
