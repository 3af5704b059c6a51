/*
 * Frames a report of one item's voucher lines between two dates, leaving subclasses to fetch the
 * lines, set table keys, export and print. On opening, the table keys are set before loadData
 * runs. A subclass stores its lines with setList and then calls setTableItem, which maps each line
 * to a row and refreshes the totals. The id and master id columns are hidden but kept, so
 * getMasterId can read the selected row's master.
 */
package px.dordatix.ui.pos.reports.items;

import com.dordatix.desktop.utils.xtra.DateTimes;

import java.util.ArrayList;

import px.dordatix.db.Db;
import px.dordatix.db.models.inv.StockFactory;
import px.dordatix.db.models.pos.InvVoucher;
import px.xrpts.cmn.Report;

import uiAction.win.WinKeysAction;

/**
 * The lines of one item in one voucher group between two dates.
 */
public abstract class Item_Detail extends Report {

    final long itemId, dateFrom, dateTo;
    ArrayList<InvVoucher> list = new ArrayList<>();

    public Item_Detail(long inventoryId, long dateFrom, long dateTo) {
        super("ITEM DETAIL", false, "ID", "MASTER ID", "DATE", "TYPE", "NO", "PARTY", "BATCH", "QNTY", "PRICE", "AMOUNT");
        this.itemId = inventoryId;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        // Columns 0 and 1 hold ids for lookups and are not meant to be read on screen.
        ts.HideColumn(0);
        ts.HideColumn(1);
        // Only AMOUNT, column 9, is totalled.
        sums = new int[]{9};
        // Ctrl+E runs the subclass's export.
        new WinKeysAction(this).setCTRL_E(this::exportToXL);
    }

    @Override
    protected void opened() {
        setTableKeys();
        loadData();
    }

    public abstract void setTableKeys();

    @Override
    public abstract void loadData();

    public abstract void exportToXL();

    @Override
    public abstract void printReport();

    public void setList(ArrayList<InvVoucher> list) {
        this.list = list;
    }

    public void setTableItem() {
        // Quantity comes from StockFactory.getBilledQnty rather than from a raw field of the line.
        fill(list.stream().map(v -> new Object[]{v.id, v.masterId, v.longDate, v.vchType, v.vchNo, v.ledgerName, v.batchNo,
            StockFactory.getBilledQnty(v), v.price, v.amount}).toList());
        // setTotal runs after fill, so the sum covers the new rows.
        setTotal();
    }

    /** Heads the report with the item and the dates. */
    public void setItem() {
        DateTimes dt = new DateTimes();
        // The title joins the item name with both dates formatted by DateTimes.
        setTitlE(Db.str("SELECT name FROM item WHERE id = ?", itemId) + "   " + dt.getStrDate(dateFrom) + " - " + dt.getStrDate(dateTo));
    }

    public long getMasterId() {
        // Reads column 1, the hidden master id, of the current row.
        return ts.getLong(1);
    }

    public long getItemId() {
        return itemId;
    }

    public long getDateFrom() {
        return dateFrom;
    }

    public long getDateTo() {
        return dateTo;
    }
}
