package px.dordatix.db.db.inv.stock;

import px.dordatix.db.Db;

public class StockSave {

    /** Whether the batch of the item has stock left in the godown. */
    public boolean checkIfStockExists(long itemId, String batchNo, long godownId) {
        return Db.num("SELECT SUM(CASE io WHEN 'I' THEN qnty ELSE -qnty END) FROM stock_line WHERE item_id = ? AND batch_no = ? "
                + "AND godown_id = ?", itemId, batchNo, godownId) > 0;
    }
}
