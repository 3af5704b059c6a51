/*
 * Purchase vouchers (group 3) in the period, one row per supplier: bill count, taxable value, tax
 * halved into CGST and SGST, and net total. The last four columns are totalled.
 */
package px.dordatix.gst.ui.gstr2;

import java.util.List;

import px.dordatix.db.Db;
import px.xrpts.cmn.Report;

public class GSTR2_Summary extends Report {

    public GSTR2_Summary() {
        super("GSTR-2 INWARD SUPPLIES", true, "GSTIN", "SUPPLIER", "BILLS", "TAXABLE", "CGST", "SGST", "TOTAL");
        sums = new int[]{3, 4, 5, 6};
    }

    @Override
    protected List<Object[]> rows() {
        long[] p = getPeriod();
        // Grouping includes ledger_id, so two suppliers sharing a name and GSTIN stay separate
        // rows.
        return Db.rows("SELECT gstin, lname, COUNT(*), SUM(gross - disc), SUM(tax) / 2, SUM(tax) / 2, SUM(net) FROM vch_view WHERE "
                + "grp = 3 AND dt BETWEEN ? AND ? GROUP BY ledger_id, gstin, lname ORDER BY lname", p[0], p[1]);
    }
}
