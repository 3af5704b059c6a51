package px.xrpts.inv.pnl;

import java.util.List;

import px.dordatix.db.Db;
import px.xrpts.cmn.Report;

/**
 * Per item sold in the period: the amount without tax, its cost at the batch's cost, the profit
 * and the margin on the amount.
 */
public class PNLStmt_Sales extends Report {

    public PNLStmt_Sales() {
        super("PROFIT & LOSS ON SALES", true, "ITEM", "QNTY", "AMOUNT", "COST", "PROFIT", "MARGIN %");
        sums = new int[]{2, 3, 4};
    }

    @Override
    protected List<Object[]> rows() {
        long[] p = getPeriod();
        return Db.rows("SELECT n, q, a, c, a - c, CASE WHEN a = 0 THEN 0 ELSE (a - c) * 100 / a END FROM (SELECT item_name n, SUM(qnty) q, "
                + "SUM(qnty * price * (1 - disc / 100)) a, SUM(qnty * COALESCE((SELECT MAX(cost) FROM batch b WHERE b.item_id = l.item_id "
                + "AND b.batch_no = l.batch_no), 0)) c FROM line_view l WHERE grp = 1 AND dt BETWEEN ? AND ? GROUP BY n) ORDER BY n",
                p[0], p[1]);
    }
}
