package px.dordatix.db.db.pos.challan;

import px.dordatix.db.db.pos.vchmaster.VchList;

public class ChallanList extends VchList {

    public ChallanList() {
        super(7);
    }
}
