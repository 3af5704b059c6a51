/*
 * Item summary over line_view for one voucher group: the default loadData() runs rows() with that
 * group and the picker period, grouped by item. opened() first sets the headline and the table
 * keys through subclass hooks. Ctrl+P reaches the subclass's print() through printReport().
 */
package px.xrpts.pos.cmn;

import java.util.List;

import javax.swing.JLabel;

import org.jdesktop.swingx.JXDatePicker;

import px.dordatix.db.Db;
import px.xrpts.cmn.Report;

/**
 * The items of one voucher group in the period, with quantity and amount.
 */
public abstract class Item_Summary extends Report {

    /**
     * Voucher group number compared with grp in line_view.
     */
    final long vchGroup;

    public Item_Summary(long vchGroup, String docKey) {
        // docKey with its underscores turned into spaces leads the title, e.g. SALE_RETURN gives
        // SALE RETURN ITEM SUMMARY.
        super(docKey.replace('_', ' ') + " ITEM SUMMARY", true, "ID", "ITEM", "QNTY", "AMOUNT");
        this.vchGroup = vchGroup;
        ts.HideColumn(0);
        // Only AMOUNT is totalled.
        sums = new int[]{3};
    }

    @Override
    protected void opened() {
        setHeadline();
        setTableKeys();
        loadData();
    }

    @Override
    protected List<Object[]> rows() {
        long[] p = getPeriod();
        return Db.rows("SELECT item_id, item_name, SUM(qnty), SUM(amount) FROM line_view WHERE grp = ? AND dt BETWEEN ? AND ? "
                + "GROUP BY item_id, item_name ORDER BY item_name", vchGroup, p[0], p[1]);
    }

    public abstract void setHeadline();

    public abstract void setTableKeys();

    public abstract void print();

    @Override
    public void printReport() {
        print();
    }

    public JLabel getLHeadLine() {
        return lTitle;
    }

    public JXDatePicker getFromPkr() {
        return from;
    }

    public JXDatePicker getToPkr() {
        return to;
    }

    public long getItemId() {
        return getId();
    }
}
