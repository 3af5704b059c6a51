/*
 * Lists every ledger with its group name and balance, ordered by ledger name. Subclasses narrow
 * the list through the where field.
 */
package px.dordatix.ui.acc.ledger;

import java.util.List;

import px.dordatix.db.Db;
import px.xrpts.cmn.Report;

/**
 * Ledgers with their group and balance (debit positive) from the posting view.
 */
public class Ledger_ViewAll extends Report {

    /**
     * Balance = opening + all debits - all credits, over all dates. The query also exposes id and
     * grp for LedgerGroup_Summary.
     */
    public static final String Q = "SELECT l.id, l.name, g.name gname, l.grp, l.opening + COALESCE((SELECT SUM(net) FROM posting "
            + "WHERE dr = l.id), 0) - COALESCE((SELECT SUM(net) FROM posting WHERE cr = l.id), 0) bal FROM ledger l "
            + "LEFT JOIN ledger_group g ON g.id = l.grp ";
    /**
     * Placed after the join inside the inner query, so a non-empty value must begin with WHERE.
     */
    String where = "";

    public Ledger_ViewAll() {
        super("LIST OF LEDGERS", false, "LEDGER", "GROUP", "BALANCE");
        sums = new int[]{2};
    }

    @Override
    protected List<Object[]> rows() {
        return Db.rows("SELECT name, gname, bal FROM (" + Q + where + ") ORDER BY name");
    }
}
