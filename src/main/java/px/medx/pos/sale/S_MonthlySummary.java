/*
 * Sale monthly summary on MonthlySummary. For each month from getMonths it loads one summary
 * voucher master of the SALE group over that month's date range, writes it into the matching table
 * row, and finally loads the total. The loop runs on a new plain Thread, not a SwingWorker. Enter
 * sets the application duration from getDuration and opens S_Datewise.
 */
package px.medx.pos.sale;

import com.dordatix.desktop.print.preview.ui.Print_JTable;
import com.dordatix.desktop.utils.xtra.Duration;
import com.dordatix.desktop.utils.xtra.FYMonths;

import java.util.List;
import java.util.Map;

import px.dordatix.db.db.pos.vchmaster.VchMasterLoader;
import px.dordatix.db.models.pos.InvVoucherMaster;
import px.dordatix.db.models.pos.VchGroup;
import px.xrpts.pos.cmn.MonthlySummary;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class S_MonthlySummary extends MonthlySummary {

	@Override
	public void setTitle() {
		getLTitle().setText("SALE | MONTHLY SUMMARY");
	}

	@Override
	public void loadData() {
		new Thread(() -> loadSummary()).start();
	}

	private void loadSummary() {
		List<FYMonths.FYDates> mList = getMonths();
		// Index i is both the month's position in mList and the table row updated, so rows follow
		// the order of getMonths.
		for (int i = 0; i < mList.size(); i++) {
			long first = mList.get(i).getDatFrom();
			long last = mList.get(i).getDatTo();
			InvVoucherMaster master = new VchMasterLoader().byDatewiseSummary(first, last, VchGroup.SALE).get();
			updateTableRow(master, i);
		}
		// Runs only after every month's row has been written.
		loadTotal();
	}

	@Override
	public void setTableKeys() {
		TableKeysAction tKey = new TableKeysAction(getTable());
		tKey.onENTER(() -> {
			long[] du = getDuration();
			Duration.setAppDuration(du[0], du[1]);
			new WindowOpener(this).OpenDown(new S_Datewise());
		});
		tKey.onI(() -> {
		});
		tKey.onP(() -> {
		});
	}

	@Override
	public void printReport() {
		// TITLE is added to the map from getPrintMap before the map and table go to Print_JTable.
		Map map = getPrintMap();
		map.put("TITLE", "MONTHLY SALES SUMMARY");
		new WindowOpener(this).OpenDown(new Print_JTable("info/print/pos_monthly_summary.jasper", map, getTable()));
	}
}
