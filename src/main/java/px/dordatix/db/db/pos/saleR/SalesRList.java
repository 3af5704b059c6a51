/*
 * A voucher list fixed to the SALE_RETURN group, with all queries coming from VchList.
 */
package px.dordatix.db.db.pos.saleR;

import px.dordatix.db.db.pos.vchmaster.VchList;
import px.dordatix.db.models.pos.VchGroup;

public class SalesRList extends VchList {

    public SalesRList() {
        super(VchGroup.SALE_RETURN);
    }
}
