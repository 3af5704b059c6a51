package px.dordatix.ui.inv.rol.ui;

import java.util.List;

import px.dordatix.db.Db;
import px.xrpts.cmn.Report;

/**
 * Items at or below their re-order level, with the quantity to order.
 */
public class Reorder_Qnty extends Report {

    public Reorder_Qnty() {
        super("RE-ORDER QNTY", false, "ITEM", "UNIT", "STOCK", "ORDER QNTY");
    }

    @Override
    protected List<Object[]> rows() {
        return Db.rows("SELECT name, unit, stock, roq FROM item_stock WHERE rol > 0 AND stock <= rol ORDER BY name");
    }
}
