package px.dordatix.db.db.pos.purchaseO;

import px.dordatix.db.db.pos.vchmaster.VchList;

public class PurchaseOrderList extends VchList {

    public PurchaseOrderList() {
        super(10);
    }
}
