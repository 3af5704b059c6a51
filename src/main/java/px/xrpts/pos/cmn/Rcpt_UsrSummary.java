/*
 * Per-user receipt totals from the vch table for the picker period, loaded by the default
 * loadData() through rows(); the headline, table actions, search and printing come from subclass
 * hooks.
 */
package px.xrpts.pos.cmn;

import java.util.List;

import px.dordatix.db.Db;
import px.xrpts.cmn.Report;

/**
 * Receipts of the period totalled by the user who saved them.
 */
public abstract class Rcpt_UsrSummary extends Report {

    public Rcpt_UsrSummary() {
        super("", true, "USER", "RECEIPTS", "AMOUNT");
        // Only AMOUNT is totalled; RECEIPTS is a count.
        sums = new int[]{2};
        searchField(this::search);
    }

    @Override
    protected void opened() {
        setHeadLine();
        setTableActions();
        loadData();
    }

    @Override
    protected List<Object[]> rows() {
        long[] p = getPeriod();
        // SUM(net) comes back in the database's number type; fill() formats it only when that is a
        // Double or a BigDecimal.
        return Db.rows("SELECT usr, COUNT(*), SUM(net) FROM vch WHERE grp = 22 AND dt BETWEEN ? AND ? GROUP BY usr ORDER BY usr", p[0], p[1]);
    }

    public abstract void setHeadLine();

    public abstract void search();

    public abstract void setTableActions();

    @Override
    public abstract void printReport();
}
