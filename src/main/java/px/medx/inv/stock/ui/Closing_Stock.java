package px.medx.inv.stock.ui;

import java.util.List;

import px.dordatix.db.Db;
import px.xrpts.cmn.Report;

/**
 * Every item with its stock, valued at the cost of its first batch.
 */
public class Closing_Stock extends Report {

    /** Items with their stock (s) and first batch (b). */
    public static final String VALUED = "item_stock s LEFT JOIN batch b ON b.id = (SELECT MIN(id) FROM batch WHERE item_id = s.id)";

    public Closing_Stock() {
        super("CLOSING STOCK", false, "ITEM", "UNIT", "STOCK", "COST", "VALUE");
        sums = new int[]{4};
    }

    @Override
    protected List<Object[]> rows() {
        return Db.rows("SELECT s.name, s.unit, s.stock, COALESCE(b.cost, 0), s.stock * COALESCE(b.cost, 0) FROM " + VALUED + " ORDER BY s.name");
    }
}
