package px.dordatix.ui.inv.rol.ui;

import java.util.List;

import px.dordatix.db.Db;
import px.xrpts.cmn.Report;

/**
 * Items whose stock is at or below their re-order level.
 */
public class Reorder_Level extends Report {

    public Reorder_Level() {
        super("RE-ORDER LEVEL", false, "ITEM", "UNIT", "RE-ORDER LEVEL", "STOCK");
    }

    @Override
    protected List<Object[]> rows() {
        return Db.rows("SELECT name, unit, rol, stock FROM item_stock WHERE rol > 0 AND stock <= rol ORDER BY name");
    }
}
