/*
 * A voucher list fixed to the SALE group, with all queries coming from VchList.
 */
package px.dordatix.db.db.pos.sale;

import px.dordatix.db.db.pos.vchmaster.VchList;
import px.dordatix.db.models.pos.VchGroup;

public class SalesList extends VchList {

    public SalesList() {
        super(VchGroup.SALE);
    }
}
