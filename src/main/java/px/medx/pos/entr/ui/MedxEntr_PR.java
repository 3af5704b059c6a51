/*
 * Purchase return entry screen using the purchase item entry part; without an id, a new return.
 */
package px.medx.pos.entr.ui;

import px.dordatix.db.models.pos.VchGroup;

public class MedxEntr_PR extends MedxEntr {

    public MedxEntr_PR() {
        this(0);
    }

    public MedxEntr_PR(long id) {
        super("PURCHASE RETURN", VchGroup.PURCHASE_RETURN, true, id);
    }
}
