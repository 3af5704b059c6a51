package px.accounts.v3ui.account.acref.ui;

import java.util.List;

import px.dordatix.db.Db;
import px.dordatix.db.models.pos.VchGroup;
import px.xrpts.cmn.Report;

/**
 * Per party, the bills not fully settled: sales less the receipts made against them (purchases
 * less payments in Creditors_Payable). Bills of the CASH ledger are settled at once.
 */
public class Debtors_Receivable extends Report {

    final int vchGroup, payGroup;

    public Debtors_Receivable() {
        this("OUTSTANDING RECEIVABLE", VchGroup.SALE, VchGroup.RECEIPT);
    }

    protected Debtors_Receivable(String title, int vchGroup, int payGroup) {
        super(title, false, "PARTY", "BILLS", "AMOUNT", "SETTLED", "DUE");
        this.vchGroup = vchGroup;
        this.payGroup = payGroup;
        sums = new int[]{2, 3, 4};
    }

    @Override
    protected List<Object[]> rows() {
        return Db.rows("SELECT lname, COUNT(*), SUM(net), SUM(paid), SUM(net - paid) FROM (SELECT v.*, (SELECT COALESCE(SUM(r.net), 0) "
                + "FROM vch r WHERE r.grp = ? AND r.ref_id = v.id) paid FROM vch_view v WHERE grp = ? AND ledger_id <> 1) WHERE "
                + "net - paid >= 0.005 GROUP BY ledger_id, lname ORDER BY lname", payGroup, vchGroup);
    }
}
