/*
 * Shows the item's name, unit, opening and current stock, and its one input overwrites the item's
 * opening quantity.
 */
package px.dordatix.ui.inv.master.entr;

import java.util.List;

import px.dordatix.db.Db;
import px.xrpts.cmn.MasterList;

/**
 * The item's opening stock, in its main unit, saved.
 */
public class Change_OpeningStock extends MasterList {

    final long itemId;

    public Change_OpeningStock(long itemId) {
        // Four columns are shown, but there is only one input.
        super("CHANGE OPENING STOCK", new String[]{"ITEM", "UNIT", "OPENING", "STOCK"}, "OPENING STOCK");
        this.itemId = itemId;
        Btn_Add.setText("SAVE");
        setSize(800, 200);
    }

    @Override
    protected void add(String[] v) {
        // Only the opening column changes. Current stock is read from the item_stock view.
        Db.update("UPDATE item SET opening = ? WHERE id = ?", num(v[0]), itemId);
    }

    @Override
    protected List<Object[]> rows() {
        return Db.rows("SELECT name, unit, opening, stock FROM item_stock WHERE id = ?", itemId);
    }
}
