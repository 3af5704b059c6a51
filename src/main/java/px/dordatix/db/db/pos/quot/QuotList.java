/*
 * A voucher list fixed to the QUOTATION group, with all queries coming from VchList.
 */
package px.dordatix.db.db.pos.quot;

import px.dordatix.db.db.pos.vchmaster.VchList;
import px.dordatix.db.models.pos.VchGroup;

public class QuotList extends VchList {

    public QuotList() {
        super(VchGroup.QUOTATION);
    }
}
