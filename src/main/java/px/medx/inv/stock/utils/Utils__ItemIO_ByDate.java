/*
 * Shows one stock item's voucher lines for a date range in a Swing table, with its opening,
 * inward, outward and closing stock in five labels. The caller wires it up with setupTable, both
 * setUI overloads and actions, and then calls loadByDate. loadByDate fetches the item and its
 * voucher lines in the background. On the event thread it then fills the table (setTableItems),
 * computes the per-sub-unit value (loadItemDetail) and writes the totals (setIO). The list,
 * inventory and date pickers are shared state read by those steps and by Print; Print and
 * exportToXL work from the table as it stands.
 */
package px.medx.inv.stock.utils;

import com.dordatix.desktop.print.preview.ui.Print_JTable;
import com.dordatix.desktop.utils.files.Table_XLSExport;
import com.dordatix.desktop.utils.xtra.DateTimes;
import com.dordatix.desktop.utils.xtra.Decimals;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.dordatix.db.db.inv.stock.StockIO_Sum;
import px.dordatix.db.db.inv.stock.StockLoader;
import px.dordatix.db.db.pos.vchitems.VchItemLoader;
import px.dordatix.db.models.inv.InvStock;
import px.dordatix.db.models.inv.StockFactory;
import px.dordatix.db.models.pos.InvVoucher;
import px.dordatix.db.models.pos.VchGroup;
import px.medx.pos.entr.ui.MedxEntr_P;
import px.medx.pos.entr.ui.MedxEntr_S;

import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;

public class Utils__ItemIO_ByDate {

    /**
     * The item id is fixed for the object's lifetime, so every load, print and export concerns
     * this one item.
     */
    public Utils__ItemIO_ByDate(JInternalFrame frame, long itemId) {
        this.frame = frame;
        this.itemId = itemId;
    }

    /**
     * Must run before loadByDate, because setTableItems writes through model and ts. ID, MASTER_ID
     * and VCH_GROUP are hidden from view but stay in the model, so the ENTER handler can still
     * read them.
     */
    public void setupTable(JTable table) {
        this.table = table;
        this.model = (DefaultTableModel) table.getModel();
         ts = new TableStyle(table);
        ts.HideColumn(ID);
        ts.HideColumn(MASTER_ID);
        ts.HideColumn(VCH_GROUP);
        ts.cellAlign(INWARD, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(INWARD_VALUE, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(OUTWARD, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(OUTWARD_VALUE, TableStyle.CELL_ALIGN_RIGHT);
        ts.clearRows();
        ts.autoResize();

    }

    public void setUI(JLabel L_itemName, JLabel L_ItemOpening, JLabel L_ItemClosing, JLabel L_ItemInward, JLabel L_ItemOutward) {
        this.L_itemName = L_itemName;
        this.L_ItemOpening = L_ItemOpening;
        this.L_ItemClosing = L_ItemClosing;
        this.L_ItemInward = L_ItemInward;
        this.L_ItemOutward = L_ItemOutward;
    }

    /**
     * period[0] is the start and period[1] the end, both in milliseconds. The array needs at least
     * two elements.
     */
    public void setUI(JXDatePicker dtFrom, JXDatePicker dtTo, long[] period) {
        this.pkrFrom = dtFrom;
        this.pkrTo = dtTo;
        pkrFrom.setDateInMillis(period[0]);
        pkrTo.setDateInMillis(period[1]);
    }

    public void loadByDate() {

        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {

                // The range is read from the pickers each time a load runs, so changing the dates
                // and calling loadByDate again reloads for the new range.
                long[] period = DatePkrs.getPeriod(pkrFrom, pkrTo);
                inventory = new StockLoader().byId(itemId).get();
                list = new VchItemLoader().StockIoByItem(itemId, period).getList();
                return null;
            }

            @Override
            protected void done() {
                // get() rethrows any failure from doInBackground wrapped in an exception. Its
                // cause is shown in the item name label, and the table and totals are left as they
                // were.
                try {
                    get();
                } catch (Exception ex) {
                    L_itemName.setText(String.valueOf(ex.getCause()));
                    return;
                }
                setTableItems(vchGroup);
                loadItemDetail();
                setIO();
            }
        };
        task.execute();
    }

    private void loadItemDetail() {

        L_itemName.setText(inventory.getItemName());
        BigDecimal value = new BigDecimal(inventory.getProductValue());
        BigDecimal conversion = new BigDecimal(inventory.getItemUnitConversion());
        // The product value is divided by the unit conversion at scale 10 with HALF_EVEN rounding;
        // for example, value 12 and conversion 10 give 1.2000000000. A conversion of zero makes
        // divide throw ArithmeticException.
        valueInSubUnit = value.divide(conversion, 10, RoundingMode.HALF_EVEN);
    }

    private void setIO() {

        double opening = inventory.getOpeningStock();
        double inward = 0;
        double outward = 0;
        double closing = 0;

        // Lines flagged "I" add to inward, and every other flag adds to outward.
        for (InvVoucher item : list) {
            if (item.getInventoryIO().equals("I")) {
                inward = inward + item.getQntyShipped();
            } else {
                outward = outward + item.getQntyShipped();
            }
        }
        L_ItemInward.setText(
                StockFactory.getStrStock(inward, inventory.getItemUnitConversion(), inventory.getItemUnitScale(),
                        inventory.getItemUnit(), inventory.getItemAltUnit()));
        L_ItemOutward.setText(
                StockFactory.getStrStock(outward, inventory.getItemUnitConversion(), inventory.getItemUnitScale(),
                        inventory.getItemUnit(), inventory.getItemAltUnit()));

        long[] period = DatePkrs.getPeriod(pkrFrom, pkrTo);
        // Sums the item's movement from time 0 up to one millisecond before the period start and
        // adds it to the opening.
        double opIO = new StockIO_Sum().getTotalIO(itemId, 0, period[0] - 1);
        opening = opening + opIO;

        // For example, a stored opening of 50 plus 20 of prior movement gives 70; with 30 inward
        // and 45 outward, closing is 70 + 30 − 45 = 55.
        closing = (opening + inward) - outward;
        L_ItemOpening.setText(
                StockFactory.getStrStock(opening, inventory.getItemUnitConversion(), inventory.getItemUnitScale(),
                        inventory.getItemUnit(), inventory.getItemAltUnit()));

        L_ItemClosing.setText(
                StockFactory.getStrStock(closing, inventory.getItemUnitConversion(), inventory.getItemUnitScale(),
                        inventory.getItemUnit(), inventory.getItemAltUnit()));
    }

    /**
     * ENTER opens the voucher behind the selected row: a sale or a purchase opens in its entry
     * screen, and any other group does nothing.
     */
    public void actions() {

        // CTRL+P prints and CTRL+E exports; the focus calls tell the frame which table and which
        // date picker to bring focus to.
        WinKeysAction wKey = new WinKeysAction(frame);
        wKey.setFocusOnTable(table);
        wKey.setFocusDuration(pkrFrom);
        wKey.setCTRL_P(() -> {
            Print();
        });
        wKey.setCTRL_E(() -> {
            exportToXL();
        });

        TableKeysAction tKey = new TableKeysAction(table);
        tKey.onENTER(() -> {
            // The master id and voucher group come from the hidden columns of the selected row.
            long masterId = ts.getLong(MASTER_ID);
            long vchGroup = ts.getLong(VCH_GROUP);
            WindowOpener win = new WindowOpener(frame);
            if (vchGroup == VchGroup.SALE) {
                win.OpenDown(new MedxEntr_S(masterId));
            }
            if (vchGroup == VchGroup.PURCHASE) {
                win.OpenDown(new MedxEntr_P(masterId));
            }
        });

    }

    /**
     * Each visible column header is mapped to "COLUMN_n" by position, so the report can find each
     * cell's field; the map and the live table go to the jasper report.
     */
    public void Print() {
        Map<String, String> hm = new HashMap<>();

        hm.put("PAGE_TITTLE", "INVENTORY INWARD AND OUTWARD DETAIL");
        hm.put("ITEM_NAME", inventory.getItemName() + "");
        hm.put("DATE_FROM", DatePkrs.getStrDate(pkrFrom) + "");
        hm.put("DATE_TO", DatePkrs.getStrDate(pkrTo) + "");
        for (int col = 0; col < table.getColumnCount(); col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }
        new WindowOpener(frame).OpenDown(new Print_JTable("ITEM REPORT", "info/print/inv_stockio_item.jasper", hm, table));
    }

    /**
     * header and columns pair up by position: "PARTY NAME" takes LEDGER_AC, and BATCH_NO and the
     * hidden columns are not exported.
     */
    public void exportToXL() {
        String header[] = {"DATE", "VCH NO", "VCH TYPE", "PARTY NAME", "INWARD QNTY", "INWARD VALUE", "OUTWARD QNTY",
            "OUTWARD VALUE"};
        int[] columns = {DATE, VCH_NO, VCH_TYPE, LEDGER_AC, INWARD, INWARD_VALUE, OUTWARD, OUTWARD_VALUE};
        new WindowOpener(frame).Open(new Table_XLSExport(table, header, columns));
    }

    /**
     * The table is always cleared first, so an empty list leaves it empty. The vchGroup argument
     * is not read here.
     */
    public void setTableItems(int vchGroup) {
        ts.clearRows();
        if (list.isEmpty()) {
            return;
        }
        for (InvVoucher item : list) {
            // The billed quantity text is uppercased and goes in the inward or outward quantity
            // column, depending on the line's flag.
            String billedQnty = StockFactory.getBilledQnty(item).toUpperCase();
            if (item.getInventoryIO().equals("I")) {
                model.addRow(new Object[]{
                    item.getId(),
                    item.getMasterId(),
                    dTimes.getStrDate(item.getLongDate()),
                    item.getLedgerName(),
                    item.getVchGroup(),
                    item.getVchType(),
                    item.getVchNo(),
                    item.getBatchNo(),
                    billedQnty,
                    Decimals.get2(item.getTotalAmount()),
                    "",
                    ""
                });
            }
            // A line whose flag is neither "I" nor "O" adds no row.
            if (item.getInventoryIO().equals("O")) {
                model.addRow(new Object[]{
                    item.getId(),
                    item.getMasterId(),
                    dTimes.getStrDate(item.getLongDate()),
                    item.getLedgerName(),
                    item.getVchGroup(),
                    item.getVchType(),
                    item.getVchNo(),
                    item.getBatchNo(),
                    "",
                    "",
                    billedQnty,
                    Decimals.get2(item.getTotalAmount())
                });
            }
        }
    }
    /**
     * Starts empty, so setTableItems and setIO have a list to loop over even before the first
     * load.
     */
    ArrayList<InvVoucher> list = new ArrayList<>();
    InvStock inventory;
    DateTimes dTimes = new DateTimes();
    JInternalFrame frame;
    JXDatePicker pkrFrom;
    JXDatePicker pkrTo;
    JTable table;
    TableStyle ts;
    DefaultTableModel model;
    long itemId = 0;
    int vchGroup = 0;
    BigDecimal valueInSubUnit = new BigDecimal("0");
    JLabel L_itemName;
    JLabel L_ItemOpening;
    JLabel L_ItemClosing;
    JLabel L_ItemInward;
    JLabel L_ItemOutward;
    /**
     * Model column indices; the order of the addRow arrays in setTableItems must match them.
     */
    private static final int ID = 0;
    private static final int MASTER_ID = 1;
    private static final int DATE = 2;
    private static final int LEDGER_AC = 3;
    private static final int VCH_GROUP = 4;
    private static final int VCH_TYPE = 5;
    private static final int VCH_NO = 6;
    private static final int BATCH_NO = 7;
    private static final int INWARD = 8;
    private static final int INWARD_VALUE = 9;
    private static final int OUTWARD = 10;
    private static final int OUTWARD_VALUE = 11;
}
