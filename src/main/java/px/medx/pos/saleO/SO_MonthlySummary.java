/*
 * Fills a monthly summary of sale orders, one table row per month from getMonths, and opens the
 * datewise list for a chosen month. loadData starts a new thread that queries VchMasterLoader once
 * per month, in order. Each month's result is written to the row with the same index, and the
 * table is totalled only after the last month.
 */
package px.medx.pos.saleO;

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

public class SO_MonthlySummary extends MonthlySummary{

    @Override
    public void setTitle() {
    
        getLTitle().setText("SALE ORDER | MONTHLY SUMMARY");
    }

    @Override
    public void loadData() {
        
        new Thread(() -> {
            loadSummary();
        }).start();
        
    }

    private void loadSummary() {
        
        List<FYMonths.FYDates> mList = getMonths();
        
        // Months are queried one after another, so twelve months mean twelve summary queries in
        // sequence, and row i is filled from month i.
        for(int i=0;i<mList.size();i++)
        {
            long first = mList.get(i).getDatFrom();
            long last = mList.get(i).getDatTo();
            InvVoucherMaster master = new VchMasterLoader().byDatewiseSummary(first, last, VchGroup.SALE_ORDER).get();
            updateTableRow(master, i);
        }
        
        loadTotal();
        
    }

    @Override
    public void setTableKeys() {
        
        TableKeysAction tKey = new TableKeysAction(getTable());
        tKey.onENTER(() -> {
            long[] du = getDuration();
            // The row's period is stored as the app duration before SO_Datewise is created, so
            // that window is built after the new period is in place.
            Duration.setAppDuration(du[0], du[1]);
            new WindowOpener(this).OpenDown(new SO_Datewise());
        });
        tKey.onI(() -> {});
        tKey.onP(() -> {});
        
    }

    @Override
    public void printReport() {
       
        Map map = getPrintMap();
        // TITLE is added to whatever map getPrintMap returns, and that same map goes to the print
        // preview.
        map.put("TITLE", "MONTHLY SALES ORDER");
        
        new WindowOpener(this).OpenDown(new Print_JTable("info/print/pos_monthly_summary.jasper", map, getTable()));
        
        
        
    }

 
     
}
