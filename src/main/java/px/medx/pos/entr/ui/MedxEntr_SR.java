/*
 * Sale return entry screen, a sale-side voucher; without an id it opens a new return.
 */
package px.medx.pos.entr.ui;

import px.dordatix.db.models.pos.VchGroup;

public class MedxEntr_SR extends MedxEntr {

    public MedxEntr_SR() {
        this(0);
    }

    public MedxEntr_SR(long id) {
        super("SALE RETURN", VchGroup.SALE_RETURN, false, id);
    }
}
