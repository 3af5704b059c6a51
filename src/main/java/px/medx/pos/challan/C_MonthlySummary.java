/*
 * Fills a monthly challan summary, one table row per month from getMonths, then a total row. ENTER
 * on a month sets the app-wide duration from the row and opens C_Datewise. printReport adds a
 * title to the base print map.
 */
package px.medx.pos.challan;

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

public class C_MonthlySummary extends MonthlySummary {

    @Override
    public void setTitle() {
        getLTitle().setText("CHALLAN | MONTHLY SUMMARY");
    }

    @Override
    public void loadData() {
       // Loads on a new thread, so the caller returns before the rows are filled.
       new Thread(()->loadSummary()).start();
    }

    private void loadSummary() {
        // One summary query per month; row i is updated with month i's totals.
        List<FYMonths.FYDates> mList = getMonths();
        for (int i=0; i<mList.size(); i++) {
            long first = mList.get(i).getDatFrom();
            long last = mList.get(i).getDatTo();
            InvVoucherMaster master = new VchMasterLoader().byDatewiseSummary(first,last,VchGroup.CHALLAN).get();
            updateTableRow(master,i);
        }
        // The total is computed only after every month row is filled.
        loadTotal();
    }

   @Override
    public void setTableKeys() {
          TableKeysAction tKey = new TableKeysAction(getTable());
        tKey.onENTER(() -> {
            // Sets the app-wide duration before C_Datewise is created, so the duration is already
            // in place when the window opens.
            long[] du = getDuration();
        Duration.setAppDuration(du[0], du[1]);
            new WindowOpener(this).OpenDown(new C_Datewise());
        });
        tKey.onI(()->{
            
        });
        tKey.onP(()->{
            
        });
    }
    
  @Override
    public void printReport(){
      
        // The base map is extended with TITLE and printed together with the table.
        Map map = getPrintMap();
        map.put("TITLE", "MONTHLY CHALLAN SUMMARY");
        new WindowOpener(this).OpenDown(new Print_JTable("info/print/pos_monthly_summary.jasper", map, getTable()));
    }
}
