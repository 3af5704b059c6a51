package px.dordatix.db.db.inv.stock;

import px.dordatix.db.Db;

public class StockIO_Sum {

    /** Inward less outward quantity of the item within the period. */
    public double getTotalIO(long itemId, long from, long to) {
        return Db.num("SELECT SUM(CASE io WHEN 'I' THEN qnty ELSE -qnty END) FROM stock_line WHERE item_id = ? AND dt BETWEEN ? AND ?",
                itemId, from, to);
    }
}
