/*
 * Builds a trading account for the period from voucher totals without tax and from stock valued at
 * average batch cost. The seven rows end with gross profit, which is derived from the six rows
 * above it.
 */
package px.dordatix.ui.acc.pnl;

import java.util.List;

import px.dordatix.db.Db;
import px.dordatix.db.models.pos.VchGroup;
import px.xrpts.cmn.Report;

/**
 * Trading account for the period, without tax: stock valued at the items' batch cost, purchases
 * less returns and debit notes, sales less returns, and the gross profit.
 */
public class PLAc_Summary extends Report {

    public PLAc_Summary() {
        super("TRADING ACCOUNT", true, "PARTICULARS", "AMOUNT");
    }

    /**
     * Quantity before the given date is the opening quantity plus 'I' lines minus all other lines.
     * It is multiplied by the average cost of the item's batches, or 0 when the item has none.
     */
    static double stock(long before) {
        return Db.num("SELECT SUM((i.opening + COALESCE((SELECT SUM(CASE s.io WHEN 'I' THEN s.qnty ELSE -s.qnty END) FROM stock_line s "
                + "WHERE s.item_id = i.id AND s.dt < ?), 0)) * COALESCE((SELECT AVG(cost) FROM batch b WHERE b.item_id = i.id), 0)) "
                + "FROM item i", before);
    }

    /**
     * Two groups let one call cover purchase returns together with debit notes. Passing the same
     * group twice covers just one.
     */
    static double taxable(long[] p, int grp, int grp2) {
        return Db.num("SELECT SUM(gross - disc) FROM vch WHERE grp IN (?, ?) AND dt BETWEEN ? AND ?", grp, grp2, p[0], p[1]);
    }

    @Override
    protected List<Object[]> rows() {
        long[] p = getPeriod();
        // Closing stock counts lines dated before p[1] + 1, so lines dated on the last day are
        // included.
        double open = stock(p[0]), close = stock(p[1] + 1), purchase = taxable(p, VchGroup.PURCHASE, VchGroup.PURCHASE),
                pr = taxable(p, VchGroup.PURCHASE_RETURN, VchGroup.DEBIT_NOTE), sale = taxable(p, VchGroup.SALE, VchGroup.SALE),
                sr = taxable(p, VchGroup.SALE_RETURN, VchGroup.SALE_RETURN);
        // For example, sales 10000, sale returns 500, closing 3000, opening 2000, purchases 7000
        // and purchase returns 300 give 10000 - 500 + 3000 - 2000 - 7000 + 300 = 3800.
        return List.of(new Object[]{"OPENING STOCK", open}, new Object[]{"PURCHASES", purchase},
                new Object[]{"LESS PURCHASE RETURNS", pr}, new Object[]{"SALES", sale}, new Object[]{"LESS SALE RETURNS", sr},
                new Object[]{"CLOSING STOCK", close}, new Object[]{"GROSS PROFIT", sale - sr + close - open - purchase + pr});
    }
}
