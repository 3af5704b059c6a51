/*
 * A voucher list fixed to the SALE_ORDER group, with all queries coming from VchList.
 */
package px.dordatix.db.db.pos.saleorder;

import px.dordatix.db.db.pos.vchmaster.VchList;
import px.dordatix.db.models.pos.VchGroup;

public class SalesOrderList extends VchList {

    public SalesOrderList() {
        super(VchGroup.SALE_ORDER);
    }
}
