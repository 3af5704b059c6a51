package px.dordatix.db.db.pos.saleR;

import px.dordatix.db.db.pos.vchmaster.VchList;

public class SalesRList extends VchList {

    public SalesRList() {
        super(2);
    }
}
