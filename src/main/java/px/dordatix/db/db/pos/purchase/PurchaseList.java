package px.dordatix.db.db.pos.purchase;

import px.dordatix.db.db.pos.vchmaster.VchList;

public class PurchaseList extends VchList {

    public PurchaseList() {
        super(3);
    }
}
