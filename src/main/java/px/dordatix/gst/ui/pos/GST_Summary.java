package px.dordatix.gst.ui.pos;

import java.util.List;

import px.dordatix.db.Db;
import px.xrpts.cmn.Report;

/**
 * Per tax rate: sales less returns and purchases less returns, taxable value and tax, and the
 * tax payable (output less input).
 */
public class GST_Summary extends Report {

    public GST_Summary() {
        super("TAX SUMMARY", true, "TAX %", "SALES TAXABLE", "OUTPUT TAX", "PURCHASE TAXABLE", "INPUT TAX", "NET PAYABLE");
        sums = new int[]{1, 2, 3, 4, 5};
    }

    @Override
    protected List<Object[]> rows() {
        long[] p = getPeriod();
        return Db.rows("SELECT tax, SUM(o * t), SUM(o * x), SUM((1 - o) * t), SUM((1 - o) * x), SUM((2 * o - 1) * x) FROM (SELECT tax, "
                + "s * qnty * price * (1 - disc / 100) t, s * qnty * price * (1 - disc / 100) * tax / 100 x, CASE WHEN grp < 3 THEN 1 "
                + "ELSE 0 END o FROM (SELECT *, CASE WHEN grp IN (1, 3) THEN 1 ELSE -1 END s FROM line_view WHERE grp IN (1, 2, 3, 5) "
                + "AND dt BETWEEN ? AND ?)) GROUP BY tax ORDER BY tax", p[0], p[1]);
    }
}
