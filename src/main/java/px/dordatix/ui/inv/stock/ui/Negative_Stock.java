/*
 * Lists items whose stock in item_stock is zero or below, ordered by name.
 */
package px.dordatix.ui.inv.stock.ui;

import java.util.List;

import px.dordatix.db.Db;
import px.xrpts.cmn.Report;

public class Negative_Stock extends Report {

    public Negative_Stock() {
        super("NEGATIVE AND ZERO STOCK", false, "ITEM", "UNIT", "STOCK");
    }

    @Override
    protected List<Object[]> rows() {
        // The <= 0 test includes zero, so items that are out of stock appear alongside negative
        // ones.
        return Db.rows("SELECT name, unit, stock FROM item_stock WHERE stock <= 0 ORDER BY name");
    }
}
