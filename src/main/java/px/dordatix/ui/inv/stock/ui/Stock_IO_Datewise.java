/*
 * Shows one chosen item's stock movement for the period. Picking an item in the combo triggers
 * loadData, which hands the table, the summary labels and the period to a new Utils__ItemIO_ByDate
 * that fills them. The item list is read once when the report is built, and the combo's index
 * selects its row by position, so the two stay aligned. Printing goes through the helper that was
 * built last.
 */
package px.dordatix.ui.inv.stock.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import px.dordatix.db.Db;
import px.medx.inv.stock.utils.Utils__ItemIO_ByDate;
import px.xrpts.cmn.Report;

/**
 * One item's inward and outward lines in the period, with its opening, inward, outward and
 * closing stock, through Utils__ItemIO_ByDate.
 */
public class Stock_IO_Datewise extends Report {

    /**
     * Id and name rows; the combo is built from the names in the same order, so a combo index is
     * also an index into this list.
     */
    final List<Object[]> items = Db.rows("SELECT id, name FROM item ORDER BY name");
    final JComboBox<Object> cb_Item = new JComboBox<>(items.stream().map(r -> r[1]).toArray());
    final JLabel l_Item = new JLabel(), l_Opening = new JLabel(), l_Inward = new JLabel(), l_Outward = new JLabel(),
            l_Closing = new JLabel();
    Utils__ItemIO_ByDate utils;

    public Stock_IO_Datewise() {
        super("INWARD & OUTWARD | DATEWISE", true, "ID", "MASTER ID", "DATE", "PARTY", "VCH GROUP", "VCH TYPE", "VCH NO", "BATCH",
                "INWARD", "INWARD VALUE", "OUTWARD", "OUTWARD VALUE");
        // Nothing is selected at first, so loadData does nothing until the user picks an item.
        cb_Item.setSelectedIndex(-1);
        cb_Item.addActionListener(e -> loadData());
        north.add(cb_Item);
        JPanel io = new JPanel(new FlowLayout(FlowLayout.LEFT));
        // Strings become fixed captions and the labels sit after them in one row: the item label,
        // then OPENING with its figure, INWARD, OUTWARD and CLOSING.
        for (Object c : new Object[]{l_Item, "OPENING", l_Opening, "INWARD", l_Inward, "OUTWARD", l_Outward, "CLOSING", l_Closing}) {
            io.add(c instanceof String ? new JLabel((String) c) : (JLabel) c);
        }
        add(io, BorderLayout.SOUTH);
    }

    @Override
    public void loadData() {
        int i = cb_Item.getSelectedIndex();
        if (i >= 0) {
            // A new helper is built on each load and bound to the selected item's id.
            utils = new Utils__ItemIO_ByDate(this, (Long) items.get(i)[0]);
            utils.setupTable(table);
            // The labels are passed in the order opening, closing, inward, outward, which differs
            // from the order they are laid out in.
            utils.setUI(l_Item, l_Opening, l_Closing, l_Inward, l_Outward);
            utils.setUI(from, to, getPeriod());
            utils.actions();
            utils.loadByDate();
        }
    }

    @Override
    public void printReport() {
        // Nothing is printed until an item has been loaded.
        if (utils != null) {
            utils.Print();
        }
    }
}
