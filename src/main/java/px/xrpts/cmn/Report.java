/*
 * Base internal frame for the reports. The constructor builds a read-only model from the column
 * names and a header row with the title and, when there is a period, two date pickers; subclasses
 * add search fields or filters to that row. It binds Ctrl+T, Ctrl+P and, with a period, Ctrl+D on
 * the frame. Loading starts from opened(): the default calls loadData(), which runs rows() on a
 * SwingWorker thread and then, on the event thread, hands the result to fill() and setTotal().
 * Subclasses either override rows(), or replace loadData() and feed setItems() and
 * setTableItems(), which lay out each InvVoucherMaster through row().
 */
package px.xrpts.cmn;

import com.dordatix.desktop.print.preview.ui.Print_JTable;
import com.dordatix.desktop.utils.xtra.DateTimes;
import com.dordatix.desktop.utils.xtra.Decimals;
import com.dordatix.desktop.utils.xtra.Duration;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.dordatix.db.models.pos.InvVoucherMaster;

import uiAction.tfield.TFieldKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;

/**
 * A report: title, period pickers that start from Duration when it has a period, a table filled
 * off the event thread from rows(), totals of the sums columns, Ctrl+P through Print_JTable. The
 * hooks run in opened(), once the frame is first shown, so that subclass fields are set.
 */
public abstract class Report extends JInternalFrame {

    protected final JLabel lTitle = new JLabel();
    /**
     * Status line at the bottom: setTotal() writes the sums here, and a failed load writes its
     * cause here in their place.
     */
    protected final JLabel lTotal = new JLabel(" ");
    protected final JPanel north = new JPanel(new FlowLayout(FlowLayout.LEFT));
    protected final JTextField tf_Search = new JTextField(15);
    /**
     * Null when the report is built without a period; getPeriod() and printMap() read them.
     */
    protected JXDatePicker from, to;
    protected final DefaultTableModel model;
    protected final JTable table;
    protected final TableStyle ts;
    /**
     * Model column indexes that setTotal() adds up; every cell in these columns must parse as a
     * double, and the empty default leaves the status line blank.
     */
    protected int[] sums = {};
    /**
     * Vouchers that setTableItems() turns into rows through row(); setItems() replaces the
     * reference without copying.
     */
    protected ArrayList<InvVoucherMaster> items = new ArrayList<>();

    protected Report(String title, boolean period, String... columns) {
        super(title, true, true, true, true);
        // Cells are never editable, so the table shows only what fill() or a subclass puts in the
        // model.
        model = new DefaultTableModel(columns, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table = new JTable(model);
        ts = new TableStyle(table);
        lTitle.setText(title);
        lTitle.setFont(lTitle.getFont().deriveFont(Font.BOLD, 14f));
        north.add(lTitle);
        // The Ctrl bindings hang on this frame's root pane, so they fire while focus is anywhere
        // inside the frame.
        WinKeysAction keys = new WinKeysAction(this);
        if (period) {
            // The pickers start from the period Duration holds for the application, start at index
            // 0 and end at index 1.
            long[] d = Duration.getAppDuration();
            from = DatePkrs.create(d[0]);
            to = DatePkrs.create(d[1]);
            north.add(from);
            north.add(to);
            // Changing either date reloads at once; a subclass that replaces loadData() gets its
            // own reload here.
            from.addActionListener(e -> loadData());
            to.addActionListener(e -> loadData());
            keys.setFocusDuration(from);
        }
        add(north, BorderLayout.NORTH);
        add(new JScrollPane(table));
        add(lTotal, BorderLayout.SOUTH);
        keys.setFocusOnTable(table);
        keys.setCTRL_P(this::printReport);
        // internalFrameOpened fires the first time the frame is shown, so opened() runs once per
        // frame.
        addInternalFrameListener(new InternalFrameAdapter() {
            @Override
            public void internalFrameOpened(InternalFrameEvent e) {
                opened();
            }
        });
        setSize(1000, 550);
    }

    /**
     * Default first-load step; subclasses override it to set their headline and table keys before
     * they load.
     */
    protected void opened() {
        loadData();
    }

    /**
     * Enter in the field runs onEnter, which reads tf_Search itself for the text.
     */
    protected void searchField(Runnable onEnter) {
        north.add(new JLabel("SEARCH"));
        north.add(tf_Search);
        new TFieldKeys(tf_Search).setENTER(onEnter);
    }

    public JTable getTable() {
        return table;
    }

    public long[] getPeriod() {
        return DatePkrs.getPeriod(from, to);
    }

    /**
     * Sets both the header label and the frame's title bar, whereas JInternalFrame.setTitle
     * changes only the title bar.
     */
    public void setTitlE(String title) {
        lTitle.setText(title);
        setTitle(title);
    }

    /** The report's rows, run off the event thread. */
    protected List<Object[]> rows() {
        return List.of();
    }

    /**
     * rows() runs on the worker thread, so it must not touch Swing; done() runs on the event
     * thread, where the model is changed.
     */
    public void loadData() {
        new SwingWorker<List<Object[]>, Void>() {
            @Override
            protected List<Object[]> doInBackground() {
                return rows();
            }

            @Override
            protected void done() {
                // A failure in rows() comes out of get() as an ExecutionException; its cause
                // replaces the totals, and because fill() is never reached, the table keeps its
                // earlier rows.
                try {
                    fill(get());
                    setTotal();
                } catch (Exception ex) {
                    lTotal.setText(String.valueOf(ex.getCause()));
                }
            }
        }.execute();
    }

    /** Runs the load after the delay in milliseconds, on a thread of its own that then ends. */
    protected static void schedule(Runnable load, long delay) {
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.schedule(load, delay, TimeUnit.MILLISECONDS);
        // shutdown() does not cancel the pending task, because a scheduled executor by default
        // still runs delayed tasks after shutdown; it only lets the thread end after that run.
        executor.shutdown();
    }

    /** Whether the finished load threw; if so, its cause shows in the status line. */
    protected boolean failed(Future<?> load) {
        try {
            // get() blocks until the load has finished, so a caller on the event thread waits for
            // it.
            load.get();
            return false;
        } catch (Exception ex) {
            lTotal.setText(String.valueOf(ex.getCause()));
            return true;
        }
    }

    /** Puts the rows in the table: amounts with two decimals, millis under DATE or EXPIRY as dates. */
    public void fill(List<Object[]> rows) {
        // Old rows go first, so each fill replaces the table's contents; the row arrays are
        // changed in place and then handed to the model.
        ts.clearRows();
        for (Object[] r : rows) {
            for (int c = 0; c < r.length; c++) {
                // setTotal() later parses these formatted cells back with Double.parseDouble, so
                // the two-decimal text has to stay a plain number.
                if (r[c] instanceof Double || r[c] instanceof BigDecimal) {
                    r[c] = Decimals.get2(((Number) r[c]).doubleValue());
                } else if (r[c] instanceof Long && model.getColumnName(c).matches("DATE|EXPIRY")) {
                    r[c] = new DateTimes().getStrDate((Long) r[c]);
                }
            }
            model.addRow(r);
        }
    }

    public void setItems(ArrayList<InvVoucherMaster> list) {
        items = list;
    }

    /**
     * Default row for the nine voucher columns of DatewiseS, in their order; subclasses with other
     * columns override it to match their headers.
     */
    protected Object[] row(InvVoucherMaster m) {
        return new Object[]{m.id, m.longDate, m.vchType, m.vchNo, m.ledgerName, m.gross, m.discount, m.tax, m.net};
    }

    public void setTableItems() {
        // toList() gives an unmodifiable list, but fill() changes only the arrays inside it, not
        // the list.
        fill(items.stream().map(this::row).toList());
    }

    public void setTotal() {
        // Each sums column adds every row's cell after String.valueOf. For example, 10.00 and 2.50
        // in NET add to 12.5, shown as NET: followed by that sum in two decimals. A null or
        // non-numeric cell throws NumberFormatException.
        StringBuilder sb = new StringBuilder(" ");
        for (int c : sums) {
            double sum = 0;
            for (int r = 0; r < model.getRowCount(); r++) {
                sum += Double.parseDouble(String.valueOf(model.getValueAt(r, c)));
            }
            sb.append(model.getColumnName(c)).append(": ").append(Decimals.get2(sum)).append("    ");
        }
        lTotal.setText(sb.toString());
    }

    /**
     * Reads column 0 through TableStyle.getLong; the table key bindings that call this run only
     * while a row is selected.
     */
    public long getId() {
        return ts.getLong(0);
    }

    /** Prints columns 1 to 8 when column 0 is a hidden id, else columns 0 to 5. */
    public void printReport() {
        // The one key names both the layout and, with .jasper added, the file.
        String key = table.getColumnModel().getColumn(0).getMaxWidth() == 0 ? "pos_datewise" : "pos_monthly_summary";
        print(getTitle(), key, key + ".jasper");
    }

    /** The title, the period and each column's header mapped to COLUMN_n. */
    public Map<String, String> printMap(String title) {
        // Keys are header texts, so two columns with the same header keep only the later COLUMN_n;
        // the title and the dates use fixed keys.
        Map<String, String> map = new HashMap<>();
        map.put("TITLE", title);
        // Without pickers both dates are empty text; DATE_TO tests from as well, since the
        // constructor makes the two pickers together.
        map.put("DATE_FROM", from == null ? "" : DatePkrs.getStrDate(from));
        map.put("DATE_TO", from == null ? "" : DatePkrs.getStrDate(to));
        for (int col = 0; col < table.getColumnCount(); col++) {
            map.put(table.getColumnName(col), "COLUMN_" + col);
        }
        return map;
    }

    public void print(String title, String reportKey, String jasperFile) {
        // The jasper file is looked up under info/print/; Print_JTable gets the table itself with
        // the header map and is shown through WindowOpener on this frame's desktop pane, without
        // centring.
        new WindowOpener(this).OpenDown(new Print_JTable(title, "info/print/" + jasperFile, printMap(title), table));
    }
}
