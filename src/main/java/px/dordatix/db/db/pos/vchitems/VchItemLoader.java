/*
 * Loads voucher lines either for an item's stock movements in a period or for one voucher. Each
 * loader method stores its result for getList, which returns null until one of them has run.
 */
package px.dordatix.db.db.pos.vchitems;

import java.util.ArrayList;

import px.dordatix.db.Db;
import px.dordatix.db.models.pos.InvVoucher;

public class VchItemLoader {

    ArrayList<InvVoucher> list;

    /** The item's stock-moving lines within the period. */
    public VchItemLoader StockIoByItem(long itemId, long[] period) {
        // period[0] is the start and period[1] the end, and both are inclusive.
        list = Db.list("SELECT * FROM stock_line WHERE item_id = ? AND dt BETWEEN ? AND ? ORDER BY dt, vno, id", InvVoucher::new,
                itemId, period[0], period[1]);
        return this;
    }

    public VchItemLoader byMaster(long masterId) {
        list = Db.list("SELECT * FROM line_view WHERE master_id = ? ORDER BY id", InvVoucher::new, masterId);
        return this;
    }

    public ArrayList<InvVoucher> getList() {
        return list;
    }
}
