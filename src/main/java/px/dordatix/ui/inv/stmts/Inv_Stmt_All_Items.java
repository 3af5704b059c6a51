package px.dordatix.ui.inv.stmts;

import java.util.List;

import px.dordatix.db.Db;
import px.xrpts.cmn.Report;

/**
 * Opening, inward, outward and closing quantity, and their values at cost, per item for the
 * period. Opening is the item's opening stock with its movement before the period.
 */
public class Inv_Stmt_All_Items extends Report {

    final String key;
    final boolean value;

    public Inv_Stmt_All_Items() {
        this("STATEMENT OF ITEMS", "ITEM", "i.name", true);
    }

    /** key: the SQL the rows are totalled by (i item, g group, c category); value: with value columns. */
    protected Inv_Stmt_All_Items(String title, String head, String key, boolean value) {
        super(title, true, value ? new String[]{head, "OPENING", "INWARD", "OUTWARD", "CLOSING", "OPENING VALUE", "INWARD VALUE",
            "OUTWARD VALUE", "CLOSING VALUE"} : new String[]{head, "OPENING", "INWARD", "OUTWARD", "CLOSING"});
        this.key = key;
        this.value = value;
        sums = value ? new int[]{5, 6, 7, 8} : new int[]{1, 2, 3, 4};
    }

    @Override
    protected List<Object[]> rows() {
        long[] p = getPeriod();
        return Db.rows("SELECT k, SUM(op), SUM(inw), SUM(outw), SUM(op + inw - outw)" + (value ? ", SUM(op * cost), SUM(inw * cost), "
                + "SUM(outw * cost), SUM((op + inw - outw) * cost)" : "") + " FROM (SELECT " + key + " k, COALESCE(b.cost, 0) cost, "
                + "i.opening + COALESCE(SUM(CASE WHEN l.dt < ? THEN CASE l.io WHEN 'I' THEN l.qnty ELSE -l.qnty END END), 0) op, "
                + "COALESCE(SUM(CASE WHEN l.dt >= ? AND l.io = 'I' THEN l.qnty END), 0) inw, "
                + "COALESCE(SUM(CASE WHEN l.dt >= ? AND l.io = 'O' THEN l.qnty END), 0) outw "
                + "FROM item i LEFT JOIN stock_line l ON l.item_id = i.id AND l.dt <= ? "
                + "LEFT JOIN batch b ON b.id = (SELECT MIN(id) FROM batch WHERE item_id = i.id) LEFT JOIN inv_group g ON g.id = i.grp_id "
                + "LEFT JOIN inv_group c ON c.id = i.cat_id GROUP BY i.id, i.name, i.opening, b.cost, g.name, c.name) GROUP BY k ORDER BY k",
                p[0], p[0], p[0], p[1]);
    }
}
