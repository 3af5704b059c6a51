/*
 * Sale item summary screen on Item_Summary with the SALE voucher group. Enter opens S_ItemDetail
 * for the selected item over the range taken from the two date pickers. print builds a parameter
 * map and opens a Print_JTable preview of the table.
 */
package px.medx.pos.sale;

import com.dordatix.desktop.print.preview.ui.Print_JTable;

import java.util.HashMap;
import java.util.Map;

import px.dordatix.db.models.pos.VchGroup;
import px.xrpts.pos.cmn.Item_Summary;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

import uistyle.dtPiker.DatePkrs;

public class S_ItemSummary extends Item_Summary {

	public S_ItemSummary() {
		super(VchGroup.SALE, "SALE");
	}

	@Override
	public void setHeadline() {
		getLHeadLine().setText("SALE ITEM SUMMARY");
	}

	@Override
	public void setTableKeys() {
		TableKeysAction tKey = new TableKeysAction(getTable());
		tKey.onENTER(() -> {
			// The range starts at the from-picker's getFirstMillis and ends at the to-picker's
			// getLastMillis.
			long f = DatePkrs.getFirstMillis(getFromPkr());
			long t = DatePkrs.getLastMillis(getToPkr());
			new WindowOpener(this).OpenDown(new S_ItemDetail(getItemId(), f, t));
		});
	}

	@Override
	public void print() {
		Map<String, String> hm = new HashMap<>();
		hm.put("DATE_FROM", DatePkrs.getStrDate(getFromPkr()));
		hm.put("DATE_TO", DatePkrs.getStrDate(getToPkr()));
		hm.put("PAGE_TITLE", "SOLD ITEM SUMMARY");
		// Maps each column header to a positional key; for example, column 2 named Qty gives Qty
		// to COLUMN_2.
		for (int col = 0; col < getTable().getColumnCount(); col++) {
			hm.put(getTable().getColumnName(col), "COLUMN_" + col);
		}
		new WindowOpener(this).OpenDown(new Print_JTable("info/print/pos_sold_item_summary.jasper", hm, getTable()));

	}
}
