package px.medx.inv.expiry;

import java.util.List;

import px.dordatix.db.Db;
import px.xrpts.cmn.Report;

/**
 * Batches past expiry that have stock.
 */
public class Items_Expiry_All extends Report {

    /** Each batch with its stock (the item's opening stock lies in its first batch) and the party of its last purchase. */
    static final String BATCHES = "(SELECT i.name, b.batch_no, b.expiry, b.cost, CASE WHEN b.id = (SELECT MIN(id) FROM batch WHERE "
            + "item_id = i.id) THEN i.opening ELSE 0 END + COALESCE((SELECT SUM(CASE io WHEN 'I' THEN qnty ELSE -qnty END) FROM stock_line l "
            + "WHERE l.item_id = i.id AND l.batch_no = b.batch_no), 0) stock, (SELECT lname FROM line_view l WHERE l.grp = 3 AND "
            + "l.item_id = i.id AND l.batch_no = b.batch_no ORDER BY dt DESC LIMIT 1) party FROM batch b JOIN item i ON i.id = b.item_id) x";

    public Items_Expiry_All() {
        this("EXPIRED ITEMS");
    }

    protected Items_Expiry_All(String title) {
        super(title, false, "ITEM", "BATCH", "EXPIRY", "STOCK", "VALUE");
        sums = new int[]{4};
    }

    @Override
    protected List<Object[]> rows() {
        return batches(0, System.currentTimeMillis());
    }

    /** Batches with stock expiring after from and before to. */
    List<Object[]> batches(long from, long to) {
        return Db.rows("SELECT name, batch_no, expiry, stock, stock * cost FROM " + BATCHES + " WHERE expiry > ? AND expiry < ? AND stock > 0 "
                + "ORDER BY expiry, name", from, to);
    }
}
