/*
 * Serves GSTR-1 as four tables, one at a time. A single index chosen in the combo box selects the
 * entry in SHEETS, COLS and SQL, so those three arrays must stay in the same order. The static
 * table method runs the chosen query and is also what GSTExport loops over. rows() also sets which
 * columns are totalled.
 */
package px.dordatix.gst.ui.gstr1;

import java.util.List;

import javax.swing.JComboBox;

import px.dordatix.db.Db;
import px.dordatix.db.models.pos.VchGroup;
import px.dordatix.gst.ui.pos.GST_Sales;
import px.xrpts.cmn.Report;

/**
 * GSTR-1's tables for the period, one at a time: B2B sales (party has a GSTIN), B2C sales by
 * tax rate, credit notes (sale returns) and the HSN summary of sales.
 */
public class GSTR1_Dashboard extends Report {

    public static final String[] SHEETS = {"B2B", "B2C", "CREDIT NOTES", "HSN"};
    /**
     * Tables 0 and 2 reuse GST_Sales's voucher-level columns. Tables 1 and 3 use their own
     * line-level columns.
     */
    public static final String[][] COLS = {GST_Sales.COLS, {"TAX %", "TAXABLE", "CGST", "SGST", "TOTAL"}, GST_Sales.COLS,
        {"HSN", "QNTY", "TAXABLE", "CGST", "SGST", "TOTAL"}};
    /**
     * Per line, t = qnty * price * (1 - disc / 100) and x = t * tax / 100, with x split equally
     * into CGST and SGST. For example, 2 at 100 with 10% discount and 18% tax gives t = 180, x =
     * 32.4 and 16.2 each. gs is empty when the ledger has no GSTIN or no matching ledger.
     */
    static final String LINES = "SUM(t), SUM(x) / 2, SUM(x) / 2, SUM(t + x) FROM (SELECT l.*, qnty * price * (1 - disc / 100) t, "
            + "qnty * price * (1 - disc / 100) * tax / 100 x, COALESCE(g.gstin, '') gs FROM line_view l LEFT JOIN ledger g ON "
            + "g.id = l.ledger_id WHERE l.grp = ? AND dt BETWEEN ? AND ?) ";
    /**
     * Every entry takes its parameters as grp, from, to. B2B keeps vouchers with a GSTIN, B2C
     * keeps lines whose party has none, and HSN keeps all sale lines.
     */
    static final String[] SQL = {GST_Sales.Q + "AND gstin <> '' ORDER BY dt, vno", "SELECT tax, " + LINES
        + "WHERE gs = '' GROUP BY tax ORDER BY tax", GST_Sales.Q + "ORDER BY dt, vno", "SELECT hsn, SUM(qnty), " + LINES
        + "GROUP BY hsn ORDER BY hsn"};
    final JComboBox<String> cb_Table = new JComboBox<>(SHEETS);

    public GSTR1_Dashboard() {
        super("GSTR-1", true, COLS[0]);
        north.add(cb_Table);
        // Headers change before loadData so that the new rows fit the new column count.
        cb_Table.addActionListener(e -> {
            model.setColumnIdentifiers(COLS[cb_Table.getSelectedIndex()]);
            loadData();
        });
    }

    public static List<Object[]> table(int k, long[] p) {
        // Only index 2, credit notes, reads sale returns. The other three read sales.
        return Db.rows(SQL[k], k == 2 ? VchGroup.SALE_RETURN : VchGroup.SALE, p[0], p[1]);
    }

    @Override
    protected List<Object[]> rows() {
        int k = cb_Table.getSelectedIndex(), n = COLS[k].length;
        // The last four columns are TAXABLE, CGST, SGST and TOTAL in every column set, so for HSN
        // the QNTY column is not totalled.
        sums = new int[]{n - 4, n - 3, n - 2, n - 1};
        return table(k, getPeriod());
    }
}
