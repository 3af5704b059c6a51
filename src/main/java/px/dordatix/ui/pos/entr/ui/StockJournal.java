/*
 * Builds a stock journal in memory. Each ADD LINE turns the chosen item, batch, godown, quantity
 * and IN or OUT into an InvVoucher in lines, and the table is drawn from that list. SAVE writes
 * the date, narration and all lines as one STOCK_JOURNAL voucher through VchSave, then clears the
 * lines and the table and shows the master's voucher number. The item and godown rows are read
 * once at build time, and the combo indexes address them by position.
 */
package px.dordatix.ui.pos.entr.ui;

import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;

import px.dordatix.db.Db;
import px.dordatix.db.db.pos.vchmaster.VchSave;
import px.dordatix.db.models.pos.InvVoucher;
import px.dordatix.db.models.pos.InvVoucherMaster;
import px.dordatix.db.models.pos.VchGroup;
import px.xrpts.cmn.MasterList;

import uistyle.dtPiker.DatePkrs;

/**
 * A stock journal: ADD LINE puts a line of item, batch, godown, quantity and In/Out in the table;
 * SAVE writes the lines with the date and narration as one voucher.
 */
public class StockJournal extends MasterList {

    /**
     * Both lists stay fixed for the frame's life; the combos in fields 0 and 2 list their names in
     * this same order.
     */
    final List<Object[]> items = Db.rows("SELECT id, name, unit FROM item ORDER BY name"), godowns = Db.rows("SELECT id, name FROM godown ORDER BY id");
    final ArrayList<InvVoucher> lines = new ArrayList<>();
    final JXDatePicker dt = DatePkrs.create(System.currentTimeMillis());
    final JTextField tf_Narration = new JTextField();
    final JButton Btn_Save = new JButton("SAVE");

    public StockJournal() {
        super("STOCK JOURNAL", new String[]{"ITEM", "BATCH", "GODOWN", "QNTY", "IN/OUT"}, "ITEM", "BATCH", "GODOWN", "QNTY", "IN/OUT");
        choice(0, items.stream().map(r -> r[1]).toList());
        choice(2, godowns.stream().map(r -> r[1]).toList());
        choice(4, List.of("IN", "OUT"));
        Btn_Add.setText("ADD LINE");
        // The title label is removed and north becomes a 10-column grid, with the date, narration
        // and SAVE added after whatever north already holds.
        north.remove(lTitle);
        north.setLayout(new GridLayout(0, 10));
        north.add(new JLabel("DATE"));
        north.add(dt);
        north.add(new JLabel("NARRATION"));
        north.add(tf_Narration);
        north.add(Btn_Save);
        Btn_Save.addActionListener(e -> save());
    }

    /**
     * Reads a field's selection index, which is -1 when nothing is chosen. It is valid only for
     * fields whose input component is a combo box.
     */
    int index(int field) {
        return ((JComboBox<?>) inputs[field]).getSelectedIndex();
    }

    @Override
    protected void add(String[] v) {
        InvVoucher l = new InvVoucher();
        // An unchosen item gives index -1, so get throws and no line is added.
        Object[] item = items.get(index(0));
        l.itemId = (Long) item[0];
        l.itemName = (String) item[1];
        l.unit = (String) item[2];
        l.batchNo = v[1];
        l.godownId = (Long) godowns.get(index(2))[0];
        l.qnty = num(v[3]);
        // Only the first letter is kept, 'I' or 'O', matching the io codes that the stock queries
        // test.
        l.io = v[4].substring(0, 1);
        lines.add(l);
    }

    @Override
    protected List<Object[]> rows() {
        // Each row looks up its godown name again, once per line.
        return lines.stream().map(l -> new Object[]{l.itemName, l.batchNo, Db.str("SELECT name FROM godown WHERE id = ?", l.godownId),
            l.qnty, l.io}).toList();
    }

    void save() {
        InvVoucherMaster m = new InvVoucherMaster();
        m.vchGroup = VchGroup.STOCK_JOURNAL;
        m.longDate = dt.getDateInMillis();
        m.narration = tf_Narration.getText();
        // All lines go in one call together with the master; the number shown afterwards is read
        // from m after this call.
        new VchSave().save(m, lines);
        // Clearing the list and the table means the next journal starts empty.
        lines.clear();
        tf_Narration.setText("");
        fill(List.of());
        lTotal.setText("SAVED NO " + m.vchNo);
    }
}
