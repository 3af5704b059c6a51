/*
 * Lists each item's stock valued at cost, price and MRP from the valued stock source, totalling
 * the three value columns.
 */
package px.dordatix.ui.inv.stock.ui;

import java.util.List;

import px.dordatix.db.Db;
import px.medx.inv.stock.ui.Closing_Stock;
import px.xrpts.cmn.Report;

/**
 * Each item's stock valued at cost, price and MRP.
 */
public class Stock_Summary extends Report {

    public Stock_Summary() {
        super("STOCK SUMMARY", false, "ITEM", "STOCK", "AT COST", "AT PRICE", "AT MRP");
        sums = new int[]{2, 3, 4};
    }

    @Override
    protected List<Object[]> rows() {
        // A missing cost, price or MRP values the stock at 0 rather than leaving the cell null.
        return Db.rows("SELECT s.name, s.stock, s.stock * COALESCE(b.cost, 0), s.stock * COALESCE(b.price, 0), s.stock * COALESCE(b.mrp, 0) FROM "
                + Closing_Stock.VALUED + " ORDER BY s.name");
    }
}
