package px.dordatix.db.db.pos.vchitems;

import java.util.ArrayList;

import px.dordatix.db.Db;
import px.dordatix.db.models.pos.InvVoucher;

public class VchItemList {

    /** The item's lines in vouchers of the group within the period. */
    public ArrayList<InvVoucher> getItems(long itemId, long vchGroup, long from, long to) {
        return Db.list("SELECT * FROM line_view WHERE item_id = ? AND grp = ? AND dt BETWEEN ? AND ? ORDER BY dt, vno, id",
                InvVoucher::new, itemId, vchGroup, from, to);
    }
}
