/*
 * Totals line_view quantity and amount per inv_group for lines with grp 1 in the period. The
 * column argument picks which item column joins to inv_group.
 */
package px.dordatix.ui.pos.itemR.ui;

import java.util.List;

import px.dordatix.db.Db;
import px.xrpts.cmn.Report;

/**
 * Quantity and amount sold in the period per item group (per category in the subclass).
 */
public class Sale_ItemGroup_Summary extends Report {

    final String column;

    public Sale_ItemGroup_Summary() {
        this("SALE | ITEM GROUP SUMMARY", "grp_id");
    }

    protected Sale_ItemGroup_Summary(String title, String column) {
        super(title, true, "GROUP", "QNTY", "AMOUNT");
        this.column = column;
        sums = new int[]{1, 2};
    }

    @Override
    protected List<Object[]> rows() {
        long[] p = getPeriod();
        // BETWEEN includes both ends of the period, and lines without a group show as '-'. The
        // column is spliced into the SQL, so it must be a plain column name.
        return Db.rows("SELECT COALESCE(g.name, '-') n, SUM(qnty), SUM(amount) FROM line_view l LEFT JOIN inv_group g ON g.id = l."
                + column + " WHERE grp = 1 AND dt BETWEEN ? AND ? GROUP BY n ORDER BY n", p[0], p[1]);
    }
}
