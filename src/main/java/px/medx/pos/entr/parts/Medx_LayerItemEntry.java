/*
 * Collects one voucher line for the item picked and hands it to the observer. Subclasses supply
 * loading the item details, units and price. line() turns the typed quantity and price into values
 * per main unit with tax removed, and edit() reverses that to show a saved line. The shared state
 * is inventory, meaning an item is picked, and editIndex, where −1 means a new line. saveLine()
 * resets both after each hand-off.
 */
package px.medx.pos.entr.parts;

import java.awt.GridLayout;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import px.dordatix.db.db.pos.vchmaster.VchSave;
import px.dordatix.db.models.inv.ViewInventory;
import px.dordatix.db.models.pos.InvVoucher;
import px.dordatix.ui.pos.entr.utils.POSObserver;
import px.dordatix.ui.pos.entr.utils.POS_Components;

import uiAction.tfield.TFieldKeys;

/**
 * The item entry part of an entry screen: godown, quantity, unit, price and discount of the item
 * picked, with its prices, tax, stock, MRP, rack and shelf. Btn_Save adds the line, Btn_Edit
 * replaces the line at editIndex; either hands it to the observer.
 */
public abstract class Medx_LayerItemEntry extends JPanel {

    /**
     * Null means no item is picked; saveLine() then does nothing.
     */
    protected ViewInventory inventory;
    protected POS_Components posC;
    /**
     * −1 means a new line to append; otherwise it is the index of the line being replaced.
     */
    protected int editIndex = -1;
    /**
     * Quantity, price and discount are shown with two decimals when a line is loaded for editing.
     */
    protected DecimalFormat df = new DecimalFormat("0.00");
    protected JButton Btn_Save = new JButton("ADD");
    protected JButton Btn_Edit = new JButton("UPDATE");
    POSObserver observer;
    JLabel l_Item = new JLabel(" "), l_Price_With_Tax = new JLabel(), l_Price_Without_Tax = new JLabel(),
            l_TaxPercentage = new JLabel(), l_Stock = new JLabel(), l_MRP = new JLabel(), l_RackNo = new JLabel(),
            l_ShelfNO = new JLabel();
    JComboBox<String> cbox_Godown = new JComboBox<>(), cbox_Unit = new JComboBox<>();
    JTextField tf_Qnty = new JTextField(5), tf_Price = new JTextField(7), tf_DiscP = new JTextField(4);

    public Medx_LayerItemEntry(POS_Components pos, POSObserver observer) {
        // Ten columns, so the 26 parts below fill three rows.
        super(new GridLayout(0, 10, 4, 2));
        this.posC = pos;
        this.observer = observer;
        Object[] parts = {l_Item, "GODOWN", cbox_Godown, "QNTY", tf_Qnty, cbox_Unit, "PRICE", tf_Price, "DISC %", tf_DiscP,
            "INCL. TAX", l_Price_With_Tax, "EXCL. TAX", l_Price_Without_Tax, "TAX %", l_TaxPercentage, "STOCK", l_Stock, "MRP", l_MRP,
            "RACK", l_RackNo, "SHELF", l_ShelfNO, Btn_Save, Btn_Edit};
        for (Object p : parts) {
            // Strings become labels; every other entry must be a JComponent or the cast fails.
            add(p instanceof String ? new JLabel((String) p) : (JComponent) p);
        }
        cbox_Unit.addActionListener(e -> {
            // Adding items to the unit box can also fire this listener, so price setting waits
            // until an item is picked and a unit is selected.
            if (inventory != null && cbox_Unit.getSelectedIndex() >= 0) {
                setPrice();
            }
        });
        // Add passes −1 so the observer appends; Update passes editIndex so that line is replaced.
        Btn_Save.addActionListener(e -> saveLine(-1));
        Btn_Edit.addActionListener(e -> saveLine(editIndex));
        for (JTextField tf : new JTextField[]{tf_Qnty, tf_Price, tf_DiscP}) {
            // Enter in the quantity, price or discount field clicks Add if it is enabled,
            // otherwise Update.
            new TFieldKeys(tf).setENTER(() -> (Btn_Save.isEnabled() ? Btn_Save : Btn_Edit).doClick());
        }
        // Alt+A clicks Add.
        Btn_Save.setMnemonic(KeyEvent.VK_A);
    }

    public abstract void loadConfig();

    public abstract void setInventory(ViewInventory inv);

    public abstract void loadItemDetails();

    public abstract void loadUnits();

    public abstract void setPrice();

    /** Godowns from the settings, nothing being edited, nothing to save yet. */
    public void setConfigs() {
        // Godowns are reloaded from the settings, and the choice is enabled only when more than
        // one godown exists.
        cbox_Godown.removeAllItems();
        posC.getGodowns().forEach(cbox_Godown::addItem);
        cbox_Godown.setEnabled(posC.hasMultipleGodown());
        editIndex = -1;
        Btn_Save.setEnabled(false);
        Btn_Edit.setEnabled(false);
    }

    /** Shows the item picked: its units, then its prices. */
    public void setItem() {
        l_Item.setText(inventory.name + " " + inventory.getBatchNo());
        // Units are loaded before the price is set, so setPrice() works against the current unit
        // list.
        loadUnits();
        setPrice();
    }

    /** Loads a line of the voucher to be changed and saved back at that index. */
    public void edit(ViewInventory inv, InvVoucher line, int index) {
        // editIndex is set first, so a later Update replaces this line.
        editIndex = index;
        setInventory(inv);
        loadItemDetails();
        Btn_Save.setEnabled(false);
        Btn_Edit.setEnabled(true);
        // The alternate unit, at index 1, is chosen only if the line's unit is the item's
        // alternate unit and the box holds a second unit; otherwise index 0.
        boolean alt = line.unit.equals(inv.getAltUnit()) && cbox_Unit.getItemCount() > 1;
        cbox_Unit.setSelectedIndex(alt ? 1 : 0);
        double conversion = alt ? inv.getUnitConversion() : 1;
        // This reverses line(). Price 100 with tax 12 and tax-inclusive entry becomes 112; in an
        // alternate unit with conversion 10 it shows as 11.20, and quantity 2 shows as 20.
        double price = line.price * (posC.isInclusiveOfTax() ? 1 + line.tax / 100 : 1) / conversion;
        tf_Qnty.setText(df.format(line.qnty * conversion));
        tf_Price.setText(df.format(price));
        tf_DiscP.setText(df.format(line.disc));
        cbox_Godown.setSelectedIndex(posC.getGodownIndex(line.godownId));
    }

    /** The line as entered; quantity and price are kept per main unit, the price without tax. */
    InvVoucher line() {
        InvVoucher l = new InvVoucher();
        // Any index above 0 counts as the alternate unit, so the main unit must stay at index 0.
        boolean alt = cbox_Unit.getSelectedIndex() > 0;
        double conversion = alt ? inventory.getUnitConversion() : 1;
        l.itemId = inventory.getItemId();
        l.itemName = inventory.name;
        l.batchNo = inventory.getBatchNo();
        l.godownId = posC.getGodownId(cbox_Godown.getSelectedIndex());
        l.unit = (String) cbox_Unit.getSelectedItem();
        l.altUnit = inventory.getAltUnit();
        // The item's conversion is stored even when the main unit is chosen.
        l.conversion = inventory.getUnitConversion();
        l.tax = inventory.getTaxPercentage();
        // Typed quantity is per selected unit, e.g. 20 in an alternate unit with conversion 10 is
        // stored as 2.
        l.qnty = number(tf_Qnty) / conversion;
        // Typed price 11.20 per alternate unit with conversion 10 and 12% tax included is stored
        // as 11.20 × 10 / 1.12 = 100.
        l.price = number(tf_Price) * conversion / (posC.isInclusiveOfTax() ? 1 + l.tax / 100 : 1);
        l.disc = number(tf_DiscP);
        // Called only after every field of the line is set, so the amount uses the final quantity,
        // price, discount and tax.
        VchSave.amount(l);
        return l;
    }

    public void saveLine(int index) {
        // Nothing is saved without a picked item and a quantity above 0; unreadable quantity text
        // counts as 0.
        if (inventory == null || number(tf_Qnty) <= 0) {
            return;
        }
        observer.lineSaved(line(), index);
        // Clearing inventory means another Enter does nothing until the next pick; godown, unit
        // and price stay as they were.
        inventory = null;
        editIndex = -1;
        l_Item.setText(" ");
        tf_Qnty.setText("");
        tf_DiscP.setText("");
        Btn_Save.setEnabled(false);
        Btn_Edit.setEnabled(false);
    }

    /**
     * Accepts an optional minus, digits and at most one dot followed by at least one digit: "12",
     * "-3.5" and ".5" parse, while "5.", "1,000" or "1e3" give 0.
     */
    static double number(JTextField tf) {
        String t = tf.getText().trim();
        return t.matches("-?\\d*\\.?\\d+") ? Double.parseDouble(t) : 0;
    }

    public JComboBox<String> getcbox_Godown() {
        return cbox_Godown;
    }

    /**
     * Typed as JComponent though it is a JTextField; callers cast it to set the quantity.
     */
    public JComponent getTF_Qnty() {
        return tf_Qnty;
    }

    public JComboBox<String> getcbox_Unit() {
        return cbox_Unit;
    }

    public JLabel getl_Price_With_Tax() {
        return l_Price_With_Tax;
    }

    public JLabel getl_Price_Without_Tax() {
        return l_Price_Without_Tax;
    }

    public JLabel getl_TaxPercentage() {
        return l_TaxPercentage;
    }

    public JLabel getl_Stock() {
        return l_Stock;
    }

    public JTextField gettf_Price() {
        return tf_Price;
    }

    public JLabel getl_MRP() {
        return l_MRP;
    }

    public JLabel getl_RackNo() {
        return l_RackNo;
    }

    public JLabel getl_ShelfNO() {
        return l_ShelfNO;
    }

    public JTextField gettf_DiscP() {
        return tf_DiscP;
    }
}
