/*
 * For each ledger group, shows its ledger count and the sum of their balances. The balances come
 * from Ledger_ViewAll.Q, so both screens use the same balance rule.
 */
package px.dordatix.ui.acc.groups;

import java.util.List;

import px.dordatix.db.Db;
import px.dordatix.ui.acc.ledger.Ledger_ViewAll;
import px.xrpts.cmn.Report;

public class LedgerGroup_Summary extends Report {

    public LedgerGroup_Summary() {
        super("GROUP SUMMARY", false, "GROUP", "LEDGERS", "BALANCE");
        sums = new int[]{2};
    }

    @Override
    protected List<Object[]> rows() {
        // Grouping also by grp keeps groups apart and orders them by id.
        return Db.rows("SELECT gname, COUNT(*), SUM(bal) FROM (" + Ledger_ViewAll.Q + ") GROUP BY grp, gname ORDER BY grp");
    }
}
