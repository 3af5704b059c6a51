/*
 * For each fiscal month from FYMonths, sums postings whose debit ledger is in ledger group 1 as
 * cash in and postings whose credit ledger is in group 1 as cash out. The net is in minus out, and
 * all three columns are totalled.
 */
package px.dordatix.ui.acc.ledger;

import com.dordatix.desktop.utils.xtra.FYMonths;

import java.util.ArrayList;
import java.util.List;

import px.dordatix.db.Db;
import px.xrpts.cmn.Report;

/**
 * Money into and out of the cash-in-hand ledgers in each month of the fiscal year.
 */
public class CashFlow_Monthly extends Report {

    public CashFlow_Monthly() {
        super("CASH FLOW", false, "MONTH", "CASH IN", "CASH OUT", "NET FLOW");
        sums = new int[]{1, 2, 3};
    }

    @Override
    protected List<Object[]> rows() {
        List<Object[]> rows = new ArrayList<>();
        for (FYMonths.FYDates m : FYMonths.getMonths()) {
            // A posting between two group-1 ledgers counts in both columns. COALESCE gives 0 for a
            // month without postings.
            Object[] r = Db.rows("SELECT COALESCE(SUM(CASE WHEN d.grp = 1 THEN net END), 0), COALESCE(SUM(CASE WHEN c.grp = 1 "
                    + "THEN net END), 0) FROM posting p LEFT JOIN ledger d ON d.id = p.dr LEFT JOIN ledger c ON c.id = p.cr "
                    + "WHERE dt BETWEEN ? AND ?", m.getDatFrom(), m.getDatTo()).get(0);
            // For example, 5000 in and 3200 out give a net flow of 1800.
            rows.add(new Object[]{m.getMonth(), r[0], r[1], ((Number) r[0]).doubleValue() - ((Number) r[1]).doubleValue()});
        }
        return rows;
    }
}
