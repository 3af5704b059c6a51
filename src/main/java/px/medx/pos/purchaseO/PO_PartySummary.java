/*
 * Shows purchase order totals grouped by party for the current period. loadData reads the range
 * from getPeriod, fetches it with PurchaseOrderList.partySummary on a SwingWorker, and in done()
 * fills the table and total. The first load is scheduled with an 800 ms delay and later loads with
 * none. printReport and the table-key hooks are overridden with empty bodies.
 */
package px.medx.pos.purchaseO;

import java.util.ArrayList;

import javax.swing.SwingWorker;

import px.dordatix.db.db.pos.purchaseO.PurchaseOrderList;
import px.dordatix.db.models.pos.InvVoucherMaster;
import px.xrpts.pos.cmn.PartySummary;

public class PO_PartySummary extends PartySummary {

    @Override
    public void setHeadLine() {
        this.setTitlE("PURCHASE ORDER SUMMARY BY PARTY");
    }

    @Override
    public void loadData() {
        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {
                long[] duration = getPeriod();
                list = new PurchaseOrderList().partySummary(duration[0], duration[1]).get();
                return null;
            }

            @Override
            protected void done() {
                // On failure the rows and total stay as they were and delay stays unchanged.
                if (failed(this)) {
                    return;
                }
                setItems(list);
                setTableItems();
                setTotal();
                // Only a load that finishes without failing clears the wait for later reloads.
                delay = 0;
            }

        };

        schedule(worker, delay);

    }

    @Override
    public void printReport() {
    }

    @Override
    public void tblKeyENTER() {
    }

    @Override
    public void tblKeyI() {
    }

    @Override
    public void tblKeyL() {
    }

    /**
     * Written by the worker in the background and read by done() afterwards.
     */
    ArrayList<InvVoucherMaster> list = new ArrayList<>();
    /**
     * 800 until the first load finishes without failing, then 0.
     */
    long delay = 800;

}
