/*
 * A voucher list fixed to the PURCHASE group, with all queries coming from VchList.
 */
package px.dordatix.db.db.pos.purchase;

import px.dordatix.db.db.pos.vchmaster.VchList;
import px.dordatix.db.models.pos.VchGroup;

public class PurchaseList extends VchList {

    public PurchaseList() {
        super(VchGroup.PURCHASE);
    }
}
