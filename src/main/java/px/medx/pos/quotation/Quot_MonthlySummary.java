/*
 * Fills the MonthlySummary table with one quotation summary row per month from getMonths(),
 * querying on a separate thread. ENTER opens the datewise quotation list for the chosen period,
 * and printing sends the table to a Jasper template.
 */
package px.medx.pos.quotation;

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

public class Quot_MonthlySummary extends MonthlySummary {

    @Override
    public void setTitle() {
        getLTitle().setText("QUOTATION | MONTHLY SUMMARY");
    }

    @Override
    public void loadData() {
        // A plain Thread, not a SwingWorker, so the whole of loadSummary runs off the calling
        // thread.
        new Thread(() -> loadSummary()).start();
    }

    private void loadSummary() {
        List<FYMonths.FYDates> mList = getMonths();
        for (int i = 0; i < mList.size(); i++) {
            long first = mList.get(i).getDatFrom();
            long last = mList.get(i).getDatTo();
            // One query per month, in list order; table row i gets the summary for month i.
            InvVoucherMaster master = new VchMasterLoader().byDatewiseSummary(first, last, VchGroup.QUOTATION).get();
            updateTableRow(master, i);
        }
        // loadTotal runs only after every month row has been updated.
        loadTotal();
    }

    @Override
    public void setTableKeys() {
        TableKeysAction tKey = new TableKeysAction(getTable());
        tKey.onENTER(() -> {
            long[] du = getDuration();
            // The app-wide duration is set before Quot_Datewise is created.
            Duration.setAppDuration(du[0], du[1]);
            new WindowOpener(this).OpenDown(new Quot_Datewise());
        });
        tKey.onI(() -> {
        });
        tKey.onP(() -> {
        });
    }

    @Override
    public void printReport() {
        Map map = getPrintMap();
        map.put("TITLE", "MONTHLY QUOTATION");
        new WindowOpener(this).OpenDown(new Print_JTable("info/print/pos_monthly_summary.jasper", map, getTable()));
    }

}
