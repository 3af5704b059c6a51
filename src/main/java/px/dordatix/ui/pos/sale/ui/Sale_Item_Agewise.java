package px.dordatix.ui.pos.sale.ui;

import java.util.List;

import px.dordatix.db.Db;
import px.xrpts.cmn.Report;

/**
 * Each item sold up to the period's end, its quantity by how many days before that end, or today when
 * earlier, it was sold.
 */
public class Sale_Item_Agewise extends Report {

    public Sale_Item_Agewise() {
        super("SALE | AGEWISE ITEMS", true, "ITEM", "0-30 DAYS", "31-60 DAYS", "61-90 DAYS", "OVER 90 DAYS");
        sums = new int[]{1, 2, 3, 4};
    }

    @Override
    protected List<Object[]> rows() {
        long end = getPeriod()[1];
        return Db.rows("SELECT item_name, SUM(CASE WHEN a <= 30 THEN qnty ELSE 0 END), SUM(CASE WHEN a BETWEEN 31 AND 60 THEN qnty ELSE 0 "
                + "END), SUM(CASE WHEN a BETWEEN 61 AND 90 THEN qnty ELSE 0 END), SUM(CASE WHEN a > 90 THEN qnty ELSE 0 END) FROM (SELECT "
                + "item_name, qnty, (?2 - dt) / 86400000 a FROM line_view WHERE grp = 1 AND dt <= ?1) GROUP BY item_name ORDER BY "
                + "item_name", end, Math.min(end, System.currentTimeMillis()));
    }
}
