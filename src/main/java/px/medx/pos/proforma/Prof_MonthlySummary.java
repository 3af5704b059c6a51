/*
 * Fills one table row per month with the proforma summary for that month's date range, then the
 * total. Enter opens the datewise proforma list for the selected duration, and printing passes the
 * table to a Jasper template.
 */
package px.medx.pos.proforma;

import com.dordatix.desktop.print.preview.ui.Print_JTable;
import com.dordatix.desktop.utils.xtra.Duration;
import com.dordatix.desktop.utils.xtra.FYMonths;

import java.util.List;
import java.util.Map;

import px.dordatix.db.db.pos.vchmaster.VchMasterLoader;
import px.dordatix.db.models.pos.VchGroup;
import px.xrpts.pos.cmn.MonthlySummary;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class Prof_MonthlySummary extends MonthlySummary {

    @Override
    public void setTitle() {
        getLTitle().setText("PROFORMA | MONTHLY SUMMARY");
    }

    @Override
    public void loadData() {
        // The monthly queries run on a separate thread, one month after another.
        new Thread(() -> loadSummary()).start();
    }

    private void loadSummary() {
        List<FYMonths.FYDates> mList = getMonths();
        // Row i is filled from month i, so the row order follows getMonths().
        for (int i = 0; i < mList.size(); i++) {
            updateTableRow(new VchMasterLoader().byDatewiseSummary(mList.get(i).getDatFrom(), mList.get(i).getDatTo(),
                    VchGroup.PROFORMA).get(), i);
        }
        // The total is loaded only after every month's row is in place.
        loadTotal();
    }

    @Override
    public void setTableKeys() {
        TableKeysAction tKey = new TableKeysAction(getTable());
        tKey.onENTER(() -> {
            long[] du = getDuration();
            // The app-wide duration is set before the datewise list is built, so it opens on the
            // selected months.
            Duration.setAppDuration(du[0], du[1]);
            new WindowOpener(this).OpenDown(new Prof_Datewise());
        });
    }

    @Override
    public void printReport() {
        Map map = getPrintMap();
        // Only the title is added to the map from getPrintMap().
        map.put("TITLE", "MONTHLY PROFORMA");
        new WindowOpener(this).OpenDown(new Print_JTable("info/print/pos_monthly_summary.jasper", map, getTable()));
    }
}
