/*
 * Shows each item with price, MRP and one column per pricing scheme. SET PRICE stores a price for
 * the selected item in the scheme chosen in the combo box. The scheme columns and the combo box
 * both follow scheme id order.
 */
package px.dordatix.ui.inv.pricing;

import java.util.List;
import java.util.stream.Stream;

import javax.swing.JComboBox;

import px.dordatix.db.Db;
import px.medx.inv.stock.ui.Closing_Stock;
import px.xrpts.cmn.MasterList;

/**
 * Items with price, MRP and their price in each scheme; SET PRICE gives the selected item its
 * price in the scheme chosen.
 */
public class Price_List extends MasterList {

    /**
     * Loaded once. This list gives the combo box entries, the scheme ids used for the query, and
     * the id used on save.
     */
    final List<Object[]> schemes = Db.rows("SELECT id, name FROM scheme ORDER BY id");

    public Price_List() {
        // Scheme columns follow ID, ITEM, PRICE and MRP, in scheme id order, from a separate read
        // of the scheme table.
        super("PRICE LIST", Stream.concat(Stream.of("ID", "ITEM", "PRICE", "MRP"), Db.rows("SELECT name FROM scheme ORDER BY id").stream()
                .map(r -> (String) r[0])).toArray(String[]::new), "SCHEME", "PRICE");
        ts.HideColumn(0);
        // Combo box index i refers to schemes.get(i).
        choice(0, schemes.stream().map(r -> r[1]).toList());
        Btn_Add.setText("SET PRICE");
    }

    @Override
    protected void add(String[] v) {
        // MERGE with KEY updates the row for this scheme and item, or inserts it.
        Db.update("MERGE INTO scheme_price KEY(scheme_id, item_id) VALUES (?, ?, ?)",
                schemes.get(((JComboBox<?>) inputs[0]).getSelectedIndex())[0], getId(), num(v[1]));
    }

    @Override
    protected List<Object[]> rows() {
        // One subquery per scheme, each bound in turn to that scheme's id. A cell is null when the
        // item has no price in that scheme, while price and MRP default to 0.
        return Db.rows("SELECT s.id, s.name, COALESCE(b.price, 0), COALESCE(b.mrp, 0)"
                + ", (SELECT price FROM scheme_price WHERE scheme_id = ? AND item_id = s.id)".repeat(schemes.size()) + " FROM "
                + Closing_Stock.VALUED + " ORDER BY s.name", schemes.stream().map(r -> r[0]).toArray());
    }
}
