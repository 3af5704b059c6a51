/*
 * Lists the discounted line_view lines with grp 1 in the period, with their discount amount, and
 * totals that amount.
 */
package px.dordatix.ui.pos.sale.ui;

import java.util.List;

import px.dordatix.db.Db;
import px.xrpts.cmn.Report;

public class Discount_Items extends Report {

    public Discount_Items() {
        super("SALE | DISCOUNT BY ITEM", true, "DATE", "NO", "PARTY", "ITEM", "DISC %", "DISCOUNT");
        sums = new int[]{5};
    }

    @Override
    protected List<Object[]> rows() {
        long[] p = getPeriod();
        // The discount is qnty * price * disc / 100, so 4 units at 50 with 10% give 20. BETWEEN
        // includes both ends of the period.
        return Db.rows("SELECT dt, vno, lname, item_name, disc, qnty * price * disc / 100 FROM line_view WHERE grp = 1 AND disc > 0 "
                + "AND dt BETWEEN ? AND ? ORDER BY dt, vno", p[0], p[1]);
    }
}
