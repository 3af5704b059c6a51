/*
 * A voucher list fixed to the PURCHASE_RETURN group, with all queries coming from VchList.
 */
package px.dordatix.db.db.pos.purchaseR;

import px.dordatix.db.db.pos.vchmaster.VchList;
import px.dordatix.db.models.pos.VchGroup;

public class PurchaseRList extends VchList {

    public PurchaseRList() {
        super(VchGroup.PURCHASE_RETURN);
    }
}
