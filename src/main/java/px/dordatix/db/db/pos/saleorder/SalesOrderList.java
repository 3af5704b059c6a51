package px.dordatix.db.db.pos.saleorder;

import px.dordatix.db.db.pos.vchmaster.VchList;

public class SalesOrderList extends VchList {

    public SalesOrderList() {
        super(9);
    }
}
