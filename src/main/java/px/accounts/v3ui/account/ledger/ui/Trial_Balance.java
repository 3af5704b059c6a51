package px.accounts.v3ui.account.ledger.ui;

import java.util.ArrayList;
import java.util.List;

import px.dordatix.db.Db;
import px.dordatix.ui.acc.ledger.Ledger_ViewAll;
import px.xrpts.cmn.Report;

/**
 * Every ledger's debit or credit balance; opening balances that do not agree show as their own
 * row, so the totals are equal.
 */
public class Trial_Balance extends Report {

    public Trial_Balance() {
        super("TRIAL BALANCE", false, "LEDGER", "GROUP", "DEBIT", "CREDIT");
        sums = new int[]{2, 3};
    }

    @Override
    protected List<Object[]> rows() {
        List<Object[]> rows = new ArrayList<>(Db.rows("SELECT name, gname, GREATEST(bal, 0), GREATEST(-bal, 0) FROM ("
                + Ledger_ViewAll.Q + ") WHERE ABS(bal) >= 0.005 ORDER BY grp, name"));
        double d = Db.num("SELECT SUM(opening) FROM ledger");
        if (Math.abs(d) >= 0.005) {
            rows.add(new Object[]{"DIFFERENCE IN OPENING BALANCES", "", Math.max(-d, 0), Math.max(d, 0)});
        }
        return rows;
    }
}
