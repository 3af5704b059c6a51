/*
 * Summarises challans by party for the base PartySummary period. loadData fetches in a SwingWorker
 * and, on success, fills the items, table and total in that order, then clears the first-load
 * delay.
 */
package px.medx.pos.challan;

import java.util.ArrayList;

import javax.swing.SwingWorker;

import px.dordatix.db.db.pos.challan.ChallanList;
import px.dordatix.db.models.pos.InvVoucherMaster;
import px.xrpts.pos.cmn.PartySummary;

public class C_PartySummary extends PartySummary {

    @Override
    public void setHeadLine() {
        setTitlE("CHALLAN SUMMARY BY PARTY");
    }

    @Override
    public void loadData() {
        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                long[] duration = getPeriod();
                // The bounds are the period's start and end, taken when the worker runs.
                list = new ChallanList().partySummary(duration[0], duration[1]).get();
                return null;
            }

            @Override
            protected void done() {
                if (failed(this)) {
                    return;
                }
                setItems(list);
                setTableItems();
                setTotal();
                // After the first successful load, later loads are scheduled with no wait.
                delay = 0;
            }
        };
        schedule(worker, delay);
    }

    @Override
    public void tblKeyENTER() {

    }

    @Override
    public void tblKeyL() {

    }

    @Override
    public void tblKeyI() {

    }

    @Override
    public void printReport() {

    }
    ArrayList<InvVoucherMaster> list = new ArrayList<>();
    /**
     * 800 ms before the first scheduled load; set to 0 after a load succeeds.
     */
    long delay = 800L;
}
