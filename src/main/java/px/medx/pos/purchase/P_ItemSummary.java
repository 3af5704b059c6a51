/*
 * Purchase version of the item summary screen: the constructor fixes the voucher group to
 * VchGroup.PURCHASE. Enter opens P_ItemDetail for the selected item over the range in the two date
 * pickers. print collects the dates, a page title and one parameter per table column, and opens a
 * print preview of the table.
 */
package px.medx.pos.purchase;

import com.dordatix.desktop.print.preview.ui.Print_JTable;

import java.util.HashMap;
import java.util.Map;

import px.dordatix.db.models.pos.VchGroup;
import px.xrpts.pos.cmn.Item_Summary;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

import uistyle.dtPiker.DatePkrs;

public class P_ItemSummary extends Item_Summary {

    public P_ItemSummary() {
        super(VchGroup.PURCHASE, "PURCHASE");

    }

    @Override
    public void setHeadline() {
        getLHeadLine().setText("PURCHASED ITEM SUMMARY");
    }

    @Override
    public void setTableKeys() {

        TableKeysAction tKey = new TableKeysAction(getTable());

        tKey.onENTER(() -> {
            // Both bounds are read from the pickers when Enter is pressed, so the detail window
            // covers the range currently on screen.
            long f = DatePkrs.getFirstMillis(getFromPkr());
            long t = DatePkrs.getLastMillis(getToPkr());

            new WindowOpener(this).OpenDown(new P_ItemDetail(getItemId(), f, t));
        });

    }

    @Override
    public void print() {
        Map<String, String> hm = new HashMap<>();

        hm.put("DATE_FROM", DatePkrs.getStrDate(getFromPkr()));
        hm.put("DATE_TO", DatePkrs.getStrDate(getToPkr()));
        hm.put("PAGE_TITLE", "PURCHASED ITEM SUMMARY");

        // Each column name maps to its position; a third column named QTY would give QTY →
        // COLUMN_2. Two columns with the same name keep only the last index, since HashMap
        // replaces the value.
        for (int col = 0; col < getTable().getColumnCount(); col++) {
            hm.put(getTable().getColumnName(col), "COLUMN_" + col);
        }

        new WindowOpener(this).OpenDown(new Print_JTable("info/print/pos_sold_item_summary.jasper", hm, getTable()));

    }

}
