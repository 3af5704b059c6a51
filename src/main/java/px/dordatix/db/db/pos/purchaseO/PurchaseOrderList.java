/*
 * A voucher list fixed to the PURCHASE_ORDER group, with all queries coming from VchList.
 */
package px.dordatix.db.db.pos.purchaseO;

import px.dordatix.db.db.pos.vchmaster.VchList;
import px.dordatix.db.models.pos.VchGroup;

public class PurchaseOrderList extends VchList {

    public PurchaseOrderList() {
        super(VchGroup.PURCHASE_ORDER);
    }
}
