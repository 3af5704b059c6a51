/*
 * Fills a month-by-month purchase order summary table. loadData starts a plain thread running
 * loadSummary, which makes one VchMasterLoader query per month from getMonths for
 * VchGroup.PURCHASE_ORDER, writes each result into its row, then calls loadTotal. Enter stores the
 * selected row's range as the application duration and opens the datewise purchase order list.
 * printReport adds a title to the base print map and opens a table print preview.
 */
package px.medx.pos.purchaseO;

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

public class PO_MonthlySummary extends MonthlySummary {

    @Override
    public void setTitle() {
        getLTitle().setText("PURCHASE ORDER | MONTHLY SUMMARY");
    }

    @Override
    public void loadData() {

        // No failed() check runs here; an exception in loadSummary ends the thread, leaving later
        // rows unfilled and the total not loaded.
        new Thread(() -> {
            loadSummary();
        }).start();
    }

    private void loadSummary() {

        List<FYMonths.FYDates> mList = getMonths();

        // Row i always matches the i-th entry of mList, so rows keep month order; each month costs
        // one query, run one after another.
        for (int i = 0; i < mList.size(); i++) {

            long first = mList.get(i).getDatFrom();
            long last = mList.get(i).getDatTo();

            InvVoucherMaster master = new VchMasterLoader().byDatewiseSummary(first, last, VchGroup.PURCHASE_ORDER)
                    .get();
            updateTableRow(master, i);
        }
        // Runs once after the loop, when every month row has been written.
        loadTotal();

    }

    @Override
    public void setTableKeys() {
        TableKeysAction tKey = new TableKeysAction(getTable());

        tKey.onENTER(() -> {
            long[] du = getDuration();
            // The range is stored before PO_Datewise is created, so it is already in place when
            // that window is built.
            Duration.setAppDuration(du[0], du[1]);
            new WindowOpener(this).OpenDown(new PO_Datewise());

        });

        tKey.onI(() -> {
        });

        tKey.onP(() -> {
        });

    }

    @Override
    public void printReport() {
        // Raw Map from the base class; TITLE is added next to the entries it already holds.
        Map map = getPrintMap();
        map.put("TITLE", "MONTHLY PURCHASE ORDER SUMMARY");
        new WindowOpener(this).OpenDown(new Print_JTable("info/print/pos_monthly_summary.jasper", map, getTable()));
    }

}
