/*
 * A voucher list fixed to the CHALLAN group, with all queries coming from VchList.
 */
package px.dordatix.db.db.pos.challan;

import px.dordatix.db.db.pos.vchmaster.VchList;
import px.dordatix.db.models.pos.VchGroup;

public class ChallanList extends VchList {

    public ChallanList() {
        super(VchGroup.CHALLAN);
    }
}
