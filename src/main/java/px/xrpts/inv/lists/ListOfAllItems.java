/*
 * Inventory list frame with ten columns and the item id hidden, a search field, group and category
 * combo boxes filled from inv_group, and ALL and LATEST buttons, each leading to an abstract
 * loader. On the first open it sets the headline and table actions, then calls loadAll(). Loaded
 * items reach the table through show(), which accepts only the worker held in lastLoad, then
 * setList() and the overridden setTableItems().
 */
package px.xrpts.inv.lists;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.SwingWorker;

import px.dordatix.db.Db;
import px.dordatix.db.models.inv.ViewInventory;
import px.xrpts.cmn.Report;

import uiAction.table.TableKeysAction;

/**
 * An item list with search, group and category filters and the latest items. On the selected
 * item, Enter edits it, O changes its opening stock, P its prices, and B adds a batch.
 */
public abstract class ListOfAllItems extends Report {

    /**
     * Items behind the table rows, replaced whole by setList().
     */
    ArrayList<ViewInventory> list = new ArrayList<>();

    public ListOfAllItems() {
        // No period, so from and to stay null and the list is not bound to dates.
        super("", false, "ID", "ITEM", "BATCH", "EXPIRY", "GROUP", "CATEGORY", "MNF", "STOCK", "PRICE", "MRP");
        // Column 0 holds the item id that getId() reads for the key actions, hidden from view.
        ts.HideColumn(0);
        searchField(() -> loadSearch(tf_Search.getText()));
        filter("GROUP", false);
        filter("CATEGORY", true);
        JButton all = new JButton("ALL"), latest = new JButton("LATEST");
        all.addActionListener(e -> loadAll());
        latest.addActionListener(e -> loadLatest());
        north.add(all);
        north.add(latest);
        TableKeysAction tKey = new TableKeysAction(table);
        // Each key passes the selected row's id; TableKeysAction skips the call while no row is
        // selected.
        tKey.onENTER(() -> updateItem(getId()));
        tKey.onKey(KeyEvent.VK_O, () -> openingStock(getId()));
        tKey.onP(() -> changePrice(getId()));
        tKey.onKey(KeyEvent.VK_B, () -> newBatch(getId()));
    }

    void filter(String name, boolean cat) {
        // cat picks the kind of inv_group row: false for the GROUP box, true for CATEGORY.
        List<Object[]> rows = Db.rows("SELECT id, name FROM inv_group WHERE cat = ? ORDER BY name", cat);
        // Box entries are the names in the query's order, so index i of the box is row i of rows.
        JComboBox<Object> box = new JComboBox<>(rows.stream().map(r -> r[1]).toArray());
        // Cleared before the listener is added, so the box opens with nothing chosen and this
        // reset loads nothing.
        box.setSelectedIndex(-1);
        box.addActionListener(e -> {
            // The selected entry's row gives the id, its first value, which goes to the loader.
            long id = (Long) rows.get(box.getSelectedIndex())[0];
            if (cat) {
                loadByCategory(id);
            } else {
                loadByGroup(id);
            }
        });
        north.add(new JLabel(name));
        north.add(box);
    }

    @Override
    protected void opened() {
        setHeadLine();
        setTableAction();
        loadAll();
    }

    /** The load a subclass started last; show() drops any other. */
    protected SwingWorker<ArrayList<ViewInventory>, Void> lastLoad;

    /** Puts the finished load's items in the table if it is the last load started, or shows why it failed. */
    protected void show(SwingWorker<ArrayList<ViewInventory>, Void> load) {
        try {
            // Identity check: a newer load replaces lastLoad, so an older worker finishing
            // afterwards changes nothing.
            if (load == lastLoad) {
                setList(load.get());
                setTableItems();
            }
        } catch (Exception ex) {
            // The failure goes only to the status line; the table keeps its earlier rows.
            lTotal.setText(String.valueOf(ex.getCause()));
        }
    }

    public void setList(ArrayList<ViewInventory> list) {
        this.list = list;
    }

    @Override
    public void setTableItems() {
        // An expiry of 0 shows as an empty cell; any other value goes to fill(), which turns a
        // Long under EXPIRY into a date.
        fill(list.stream().map(v -> new Object[]{v.itemId, v.name, v.batchNo, v.expiry == 0 ? "" : v.expiry, v.grpName, v.catName, v.mnf, v.getStrStock(),
            v.price, v.mrp}).toList());
    }

    public abstract void setHeadLine();

    public abstract void loadAll();

    public abstract void loadLatest();

    public abstract void loadByCategory(long catId);

    public abstract void loadByGroup(long grpId);

    public abstract void loadSearch(String str);

    public abstract void setTableAction();

    public abstract void openingStock(long itemId);

    public abstract void changePrice(long itemId);

    public abstract void newBatch(long itemId);

    public abstract void updateItem(long itemId);
}
