/*
 * Edits one voucher of the group vchGroup; purchase selects the purchase or sale item entry part
 * and the party's ledger group. Text in the search field goes to the picker, and a pick arrives at
 * process() or processUi(), which loads it into itemEntry. Its saveLine() calls back lineSaved(),
 * which appends or replaces in lines, and showLines() redraws the table and totals. save() builds
 * the master from the header, passes it with lines to VchSave, and for a new voucher starts the
 * next one.
 */
package px.medx.pos.entr.ui;

import com.dordatix.desktop.utils.xtra.Decimals;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.dordatix.db.Db;
import px.dordatix.db.db.acc.LedgerLoader;
import px.dordatix.db.db.inv.master.InventoryList;
import px.dordatix.db.db.pos.vchitems.VchItemLoader;
import px.dordatix.db.db.pos.vchmaster.VchMasterLoader;
import px.dordatix.db.db.pos.vchmaster.VchSave;
import px.dordatix.db.models.inv.StockFactory;
import px.dordatix.db.models.inv.ViewInventory;
import px.dordatix.db.models.pos.InvVoucher;
import px.dordatix.db.models.pos.InvVoucherMaster;
import px.dordatix.ui.pos.entr.parts.OnItemPicked;
import px.dordatix.ui.pos.entr.utils.POSObserver;
import px.dordatix.ui.pos.entr.utils.POS_Components;
import px.medx.pos.entr.layers.Glass_ItemPicker_S;
import px.medx.pos.entr.parts.Medx_ItemEntry_P;
import px.medx.pos.entr.parts.Medx_ItemEntry_S;
import px.medx.pos.entr.parts.Medx_LayerItemEntry;

import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;

import uistyle.dtPiker.DatePkrs;

/**
 * One voucher of a group: header, the item search with its picker, the item entry part, the
 * lines and their totals. Opened with an id it shows that voucher, and Save writes it back; a new
 * one is saved with the next number and the screen starts the next voucher.
 */
public abstract class MedxEntr extends JInternalFrame implements OnItemPicked, POSObserver {

    final int vchGroup;
    final boolean purchase;
    /**
     * id 0 means a voucher not yet saved; vchNo is the number shown and saved.
     */
    long id, vchNo;
    final POS_Components posC;
    final Medx_LayerItemEntry itemEntry;
    final Glass_ItemPicker_S picker;
    /**
     * Table row i always shows lines[i]; editing and deleting use the selected row as the list
     * index.
     */
    ArrayList<InvVoucher> lines = new ArrayList<>();
    JComboBox<String> cb_Type = new JComboBox<>(), cb_Party = new JComboBox<>();
    JLabel l_No = new JLabel(), l_Total = new JLabel(), l_Status = new JLabel(" ");
    JXDatePicker dt = DatePkrs.create(System.currentTimeMillis());
    JTextField tf_search = new JTextField(25);
    DefaultTableModel model = new DefaultTableModel(new String[]{"ITEM", "BATCH", "QNTY", "UNIT", "PRICE", "DISC %", "TAX %", "AMOUNT"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    JTable table = new JTable(model);
    JButton Btn_SaveVch = new JButton("SAVE");

    protected MedxEntr(String title, int vchGroup, boolean purchase, long id) {
        super(title, true, true, true, true);
        this.vchGroup = vchGroup;
        this.purchase = purchase;
        posC = new POS_Components(purchase);
        // The item entry part is built before the layout, which places it in the footer.
        itemEntry = purchase ? new Medx_ItemEntry_P(posC, this) : new Medx_ItemEntry_S(posC, this);
        itemEntry.loadConfig();
        // Only the types of this voucher group are offered, in id order.
        Db.list("SELECT name FROM vch_type WHERE grp = ? ORDER BY id", rs -> rs.getString(1), vchGroup).forEach(cb_Type::addItem);
        LedgerLoader.names().forEach(cb_Party::addItem);
        // Editable so a party can be typed as well as chosen; save() reads the editor text.
        cb_Party.setEditable(true);
        JPanel head = new JPanel(new FlowLayout(FlowLayout.LEFT));
        for (Object c : new Object[]{"TYPE", cb_Type, "NO", l_No, "DATE", dt, "PARTY", cb_Party, "ITEM", tf_search}) {
            head.add(c instanceof String ? new JLabel((String) c) : (JComponent) c);
        }
        JPanel foot = new JPanel(new BorderLayout());
        JPanel save = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        save.add(l_Status);
        save.add(l_Total);
        save.add(Btn_SaveVch);
        foot.add(itemEntry, BorderLayout.NORTH);
        foot.add(save, BorderLayout.SOUTH);
        add(head, BorderLayout.NORTH);
        add(new JScrollPane(table));
        add(foot, BorderLayout.SOUTH);
        // Created after the search field is laid out; the picker's popup goes into this frame's
        // layered pane.
        picker = new Glass_ItemPicker_S(tf_search, posC, this);
        // Picks come back to this frame through OnItemPicked.
        picker.setAction(this);
        TableKeysAction tKey = new TableKeysAction(table);
        // Enter on a row loads that line into the item entry part for editing, and Delete removes
        // it from lines before the table is redrawn.
        tKey.onENTER(() -> editLine(table.getSelectedRow()));
        tKey.onDELETE(() -> {
            lines.remove(table.getSelectedRow());
            showLines();
        });
        Btn_SaveVch.addActionListener(e -> save());
        // Ctrl+S saves from anywhere in the window, like the Save button.
        getRootPane().registerKeyboardAction(e -> save(), KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_DOWN_MASK),
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        new WinKeysAction(this).setFocusOnTable(table);
        // Runs last so that the header fields and table it fills already exist.
        load(id);
        setSize(1100, 600);
    }

    /**
     * With an id above 0 it reads that voucher's header and lines; otherwise it takes the group's
     * next number and clears the party.
     */
    void load(long id) {
        this.id = id;
        // The old lines are dropped first, so a new voucher starts empty.
        lines = new ArrayList<>();
        if (id > 0) {
            // get() assumes the voucher with this id exists.
            InvVoucherMaster m = new VchMasterLoader().byId(id).get();
            vchNo = m.vchNo;
            cb_Type.setSelectedItem(m.vchType);
            dt.setDateInMillis(m.longDate);
            cb_Party.setSelectedItem(m.ledgerName);
            lines = new VchItemLoader().byMaster(id).getList();
        } else {
            vchNo = VchSave.nextNo(vchGroup);
            cb_Party.setSelectedIndex(-1);
        }
        l_No.setText(String.valueOf(vchNo));
        showLines();
    }

    /**
     * The table is rebuilt from lines each time, so it always follows the list order.
     */
    void showLines() {
        model.setRowCount(0);
        for (InvVoucher l : lines) {
            model.addRow(new Object[]{l.itemName, l.batchNo, StockFactory.billedQnty(l), l.unit, Decimals.get2(l.price), l.disc, l.tax,
                Decimals.get2(l.amount)});
        }
        // A scratch master collects the totals of all lines for the footer only.
        InvVoucherMaster m = new InvVoucherMaster();
        VchSave.totals(m, lines);
        l_Total.setText("GROSS " + Decimals.get2(m.gross) + "   DISC " + Decimals.get2(m.discount) + "   TAX " + Decimals.get2(m.tax)
                + "   NET " + Decimals.get2(m.net));
    }

    /**
     * The item is found by searching its id as text, and only the entry with the line's batch
     * number is loaded; if none matches, nothing happens.
     */
    void editLine(int row) {
        InvVoucher l = lines.get(row);
        for (ViewInventory v : new InventoryList().searchPOS(String.valueOf(l.itemId), false)) {
            if (v.getBatchNo().equals(l.batchNo)) {
                itemEntry.edit(v, l, row);
            }
        }
    }

    /**
     * A voucher without lines is not saved.
     */
    void save() {
        if (lines.isEmpty()) {
            l_Status.setText("NO ITEMS");
            return;
        }
        // The editor text is read so a typed name counts. An empty name, or "null" from an empty
        // editor, becomes CASH. The ledger is looked up with 5 on purchase screens and 4
        // otherwise.
        String party = String.valueOf(cb_Party.getEditor().getItem()).trim();
        InvVoucherMaster m = new InvVoucherMaster();
        m.id = id;
        m.vchNo = vchNo;
        m.vchGroup = vchGroup;
        m.vchType = (String) cb_Type.getSelectedItem();
        m.longDate = dt.getDateInMillis();
        m.ledgerId = LedgerLoader.idOf(party.isEmpty() || party.equals("null") ? "CASH" : party, purchase ? 5 : 4);
        new VchSave().save(m, lines);
        // The status shows m.vchNo as it is after VchSave.save().
        l_Status.setText("SAVED NO " + m.vchNo);
        // A new voucher resets the screen to the next empty one; an opened voucher stays on screen
        // after saving.
        if (id == 0) {
            load(0);
        }
    }

    @Override
    public void lineSaved(InvVoucher line, int editIndex) {
        // A negative index appends the line; any other index replaces the line there.
        if (editIndex < 0) {
            lines.add(line);
        } else {
            lines.set(editIndex, line);
        }
        showLines();
        // Clearing the search text also makes the picker hide its list.
        tf_search.setText("");
        tf_search.grabFocus();
    }

    @Override
    public void processUi(ViewInventory item) {
        itemEntry.setInventory(item);
        itemEntry.loadItemDetails();
    }

    @Override
    public void process(ViewInventory item) {
        // By default a pick only fills the entry part; the counter sale overrides this to add one
        // of the item at once.
        processUi(item);
    }

    @Override
    public void onBlankHit(int code, String text) {
        if (text.isEmpty()) {
            Btn_SaveVch.grabFocus();
        } else {
            l_Status.setText("NOT FOUND: " + text);
        }
    }
}
