/*
 * Shows a read-only result table in the frame's popup layer, just below the search field. Each
 * text insert or removal calls setConfig() and then showItems(), which subclasses supply. A
 * subclass hands results over with setList() and draws them with populateTable(). The popup is
 * hidden when the text is emptied, and Down moves focus into the first row when rows exist.
 */
package px.medx.pos.entr.layers;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JLayeredPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableModel;

import px.dordatix.db.models.inv.ViewInventory;
import px.dordatix.ui.pos.entr.parts.OnItemPicked;
import px.dordatix.ui.pos.entr.utils.POS_Components;

/**
 * The list of items found for the search field, shown in the frame's popup layer under the field.
 * Each change of the text runs the search again; Down moves into the list.
 */
public abstract class Glass_ItemPkrs {

    protected POS_Components posC;
    protected ViewInventory viewInventory;
    JInternalFrame frame;
    JTextField tf_search;
    List<ViewInventory> itemList = new ArrayList<>();
    /**
     * Cells are never editable, so Enter and clicks act on rows instead of starting an edit.
     */
    DefaultTableModel model = new DefaultTableModel(new String[]{"ITEM", "BATCH", "PRICE", "MRP", "STOCK"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    JTable table = new JTable(model);
    /**
     * The scroll pane is the popup itself; it starts hidden and is sized and placed only in
     * showThisGlass().
     */
    JScrollPane layer = new JScrollPane(table);

    public Glass_ItemPkrs(JInternalFrame frame, POS_Components posC, JTextField tf_search) {
        this.frame = frame;
        this.posC = posC;
        this.tf_search = tf_search;
        layer.setVisible(false);
        // The popup layer draws above the frame's normal content, so the list can overlap other
        // components.
        frame.getLayeredPane().add(layer, JLayeredPane.POPUP_LAYER);
        tf_search.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                changed();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                changed();
            }

            // Left empty: plain text fields fire this only for attribute changes, not for typing.
            @Override
            public void changedUpdate(DocumentEvent e) {
            }
        });
        // The keystroke doubles as its own action key in the field's focused input map.
        KeyStroke down = KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0);
        tf_search.getInputMap().put(down, down);
        tf_search.getActionMap().put(down, new AbstractAction() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent e) {
                // With no rows, Down does nothing.
                if (model.getRowCount() > 0) {
                    showThisGlass();
                    table.changeSelection(0, 0, false, false);
                    table.grabFocus();
                }
            }
        });
    }

    /**
     * The empty-text check comes last, so clearing the field hides the popup even if showItems()
     * just showed it.
     */
    void changed() {
        setConfig();
        showItems();
        if (tf_search.getText().isEmpty()) {
            hideThisGlass();
        }
    }

    public abstract void showItems();

    public abstract void setConfig();

    public abstract void setAction(OnItemPicked data);

    /**
     * Keeps the given list itself; populateTable() reads whatever it holds at that moment.
     */
    public void setList(ArrayList<ViewInventory> list) {
        itemList = list;
    }

    public void populateTable() {
        model.setRowCount(0);
        for (ViewInventory v : itemList) {
            model.addRow(new Object[]{v.name, v.getBatchNo(), v.getPriceWithTax(), v.getMRP(), v.getStrStock()});
        }
        if (!itemList.isEmpty()) {
            // The first row is preselected so a pick works without moving the selection.
            table.changeSelection(0, 0, false, false);
        }
    }

    public JTextField getTf_search() {
        return tf_search;
    }

    public JTable getTable() {
        return table;
    }

    public List<ViewInventory> getItemList() {
        return itemList;
    }

    public void showThisGlass() {
        // The field's location is converted from its parent's coordinates into the layered pane's.
        // For a field at (100, 40), 24 high and 300 wide, the bounds are (100, 64, 500, 200): just
        // under the field, at least 500 wide and 200 high.
        Point p = SwingUtilities.convertPoint(tf_search.getParent(), tf_search.getLocation(), frame.getLayeredPane());
        layer.setBounds(p.x, p.y + tf_search.getHeight(), Math.max(tf_search.getWidth(), 500), 200);
        layer.setVisible(true);
    }

    public void hideThisGlass() {
        layer.setVisible(false);
    }
}
