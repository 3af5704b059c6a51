/*
 * Summarises challan quantities per item for the range chosen in the base Item_Summary. ENTER
 * drills into C_ItemDetail for the selected item over whole days, and print sends the table to a
 * jasper report.
 */
package px.medx.pos.challan;

import com.dordatix.desktop.print.preview.ui.Print_JTable;

import java.util.HashMap;
import java.util.Map;

import px.dordatix.db.models.pos.VchGroup;
import px.xrpts.pos.cmn.Item_Summary;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

import uistyle.dtPiker.DatePkrs;

/**
 * Item summary of challans; ENTER drills into C_ItemDetail.
 */
public class C_ItemSummary extends Item_Summary {

    public C_ItemSummary() {
        // The base class receives the CHALLAN voucher group and a label.
        super(VchGroup.CHALLAN, "CHALLAN");
    }

    @Override
    public void setHeadline() {
        getLHeadLine().setText("CHALLAN ITEM SUMMARY");
    }

    @Override
    public void setTableKeys() {
          TableKeysAction tKey = new TableKeysAction(getTable());
        tKey.onENTER(() -> {
            // The first millisecond of the start day and the last millisecond of the end day, so
            // the detail view covers both whole days.
            long f = DatePkrs.getFirstMillis(getFromPkr());
            long t = DatePkrs.getLastMillis(getToPkr());
            new WindowOpener(this).OpenDown(new C_ItemDetail(getItemId(), f, t));
        });
    }

    @Override
    public void print() {
        // Each column header maps to "COLUMN_n" by position, together with the range dates and a
        // page title.
        Map<String, String> hm = new HashMap<>();

        hm.put("DATE_FROM", DatePkrs.getStrDate(getFromPkr()));
        hm.put("DATE_TO", DatePkrs.getStrDate(getToPkr()));
        hm.put("PAGE_TITLE", "SOLD ITEM SUMMARY");

        for (int col = 0; col < getTable().getColumnCount(); col++) {
            hm.put(getTable().getColumnName(col), "COLUMN_" + col);
        }

        new WindowOpener(this).OpenDown(new Print_JTable("info/print/pos_sold_item_summary.jasper", hm, getTable()));
    }

}
