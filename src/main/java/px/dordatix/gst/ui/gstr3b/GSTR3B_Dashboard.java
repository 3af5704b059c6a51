/*
 * Reads the period's vouchers in one aggregate query and builds three fixed rows: outward
 * supplies, input tax credit, and net payable tax, which is output less input.
 */
package px.dordatix.gst.ui.gstr3b;

import java.util.List;

import px.dordatix.db.Db;
import px.xrpts.cmn.Report;

/**
 * Outward supplies (sales less returns), input tax credit (purchases less returns) and the tax
 * payable.
 */
public class GSTR3B_Dashboard extends Report {

    public GSTR3B_Dashboard() {
        super("GSTR-3B", true, "PARTICULARS", "TAXABLE", "CGST", "SGST", "TAX");
    }

    /**
     * CGST and SGST are each half of the tax.
     */
    static Object[] row(String name, double taxable, double tax) {
        return new Object[]{name, taxable, tax / 2, tax / 2, tax};
    }

    @Override
    protected List<Object[]> rows() {
        long[] p = getPeriod();
        // Sales (1) count positive and sale returns (2) negative. Purchases (3) count positive and
        // purchase returns (5) negative. Other groups count zero. With no GROUP BY there is
        // exactly one row, and COALESCE turns an empty period into zeros.
        Object[] r = Db.rows("SELECT COALESCE(SUM(CASE grp WHEN 1 THEN 1 WHEN 2 THEN -1 ELSE 0 END * (gross - disc)), 0), COALESCE("
                + "SUM(CASE grp WHEN 1 THEN 1 WHEN 2 THEN -1 ELSE 0 END * tax), 0), COALESCE(SUM(CASE grp WHEN 3 THEN 1 WHEN 5 THEN -1 "
                + "ELSE 0 END * (gross - disc)), 0), COALESCE(SUM(CASE grp WHEN 3 THEN 1 WHEN 5 THEN -1 ELSE 0 END * tax), 0) FROM vch "
                + "WHERE dt BETWEEN ? AND ?", p[0], p[1]).get(0);
        double[] v = new double[4];
        for (int i = 0; i < 4; i++) {
            v[i] = ((Number) r[i]).doubleValue();
        }
        // For example, output tax 1800 and input tax 1200 give 600, shown as 300 CGST and 300
        // SGST. The taxable cell is blanked because it has no meaning for this row.
        Object[] net = row("NET PAYABLE", 0, v[1] - v[3]);
        net[1] = "";
        return List.of(row("OUTWARD SUPPLIES", v[0], v[1]), row("INPUT TAX CREDIT", v[2], v[3]), net);
    }
}
