/*
 * Shows the Item_Summary report for the purchase-return voucher group, opens PR_ItemDetail for an
 * item on ENTER and prints the table through a Jasper template.
 */
package px.medx.pos.purchaseR;

import com.dordatix.desktop.print.preview.ui.Print_JTable;

import java.util.HashMap;
import java.util.Map;

import px.dordatix.db.models.pos.VchGroup;
import px.xrpts.pos.cmn.Item_Summary;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

import uistyle.dtPiker.DatePkrs;

public class PR_ItemSummary extends Item_Summary {

    public PR_ItemSummary() {
        super(VchGroup.PURCHASE_RETURN, "PURCHASE_RETURN");
    }

    @Override
    public void setHeadline() {
        getLHeadLine().setText("PURCHASE RETURN ITEM SUMMARY");
    }

    @Override
    public void setTableKeys() {
        TableKeysAction tKey = new TableKeysAction(getTable());
        tKey.onENTER(() -> {
            // The detail range runs from the first millis of the from-date to the last millis of
            // the to-date, as DatePkrs computes them, and is passed with the item id.
            long f = DatePkrs.getFirstMillis(getFromPkr());
            long t = DatePkrs.getLastMillis(getToPkr());
            new WindowOpener(this).OpenDown(new PR_ItemDetail(getItemId(), f, t));
        });
    }

    @Override
    public void print() {
        Map<String, String> hm = new HashMap<>();
        hm.put("DATE_FROM", DatePkrs.getStrDate(getFromPkr()));
        hm.put("DATE_TO", DatePkrs.getStrDate(getToPkr()));
        hm.put("PAGE_TITLE", "PURCHASE RETURN ITEM SUMMARY");
        // Each column name maps to a field key by its index, e.g. a third column named QTY gives
        // QTY -> COLUMN_2.
        for (int col = 0; col < getTable().getColumnCount(); col++) {
            hm.put(getTable().getColumnName(col), "COLUMN_" + col);
        }
        new WindowOpener(this).OpenDown(new Print_JTable("info/print/pos_sold_item_summary.jasper", hm, getTable()));
    }

}
