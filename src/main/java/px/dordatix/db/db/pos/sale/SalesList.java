package px.dordatix.db.db.pos.sale;

import px.dordatix.db.db.pos.vchmaster.VchList;

public class SalesList extends VchList {

    public SalesList() {
        super(1);
    }
}
