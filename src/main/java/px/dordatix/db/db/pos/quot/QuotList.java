package px.dordatix.db.db.pos.quot;

import px.dordatix.db.db.pos.vchmaster.VchList;

public class QuotList extends VchList {

    public QuotList() {
        super(25);
    }
}
