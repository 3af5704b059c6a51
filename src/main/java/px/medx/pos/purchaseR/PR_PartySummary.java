/*
 * Loads PurchaseRList's party summary for the period from getPeriod() on a SwingWorker. On success
 * it pushes the rows into the PartySummary table and recomputes the total.
 */
package px.medx.pos.purchaseR;

import java.util.ArrayList;

import javax.swing.SwingWorker;

import px.dordatix.db.db.pos.purchaseR.PurchaseRList;
import px.dordatix.db.models.pos.InvVoucherMaster;
import px.xrpts.pos.cmn.PartySummary;

public class PR_PartySummary extends PartySummary {

    @Override
    public void setHeadLine() {
        setTitlE("PURCHASE RETURN SUMMARY BY PARTY");
    }

    @Override
    public void loadData() {
        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                long[] duration = getPeriod();
                list = new PurchaseRList().partySummary(duration[0], duration[1]).get();
                return null;
            }

            @Override
            protected void done() {
                // A failed load leaves delay at 800, so the next attempt waits again.
                if (failed(this)) {
                    return;
                }
                setItems(list);
                setTableItems();
                setTotal();
                delay = 0;
            }

        };
        // The first load waits 800 ms; after a successful done() delay is 0 and reloads start at
        // once.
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

    ArrayList<InvVoucherMaster> list = new ArrayList<>();
    long delay = 800;

}
