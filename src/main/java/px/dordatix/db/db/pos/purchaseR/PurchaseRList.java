package px.dordatix.db.db.pos.purchaseR;

import px.dordatix.db.db.pos.vchmaster.VchList;

public class PurchaseRList extends VchList {

    public PurchaseRList() {
        super(5);
    }
}
