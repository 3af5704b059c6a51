/*
 * Summarises sale orders by party for the period from getPeriod. loadData runs the query in a
 * SwingWorker scheduled after delay ms, and its done() hands the list to the table and the total.
 */
package px.medx.pos.saleO;

import java.util.ArrayList;

import javax.swing.SwingWorker;

import px.dordatix.db.db.pos.saleorder.SalesOrderList;
import px.dordatix.db.models.pos.InvVoucherMaster;
import px.xrpts.pos.cmn.PartySummary;

public class SO_PartySummary extends PartySummary {

    @Override
    public void setHeadLine() {
        setTitlE("SALE ORDER SUMMARY BY PARTY");
    }

    @Override
    public void loadData() {
        
         SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                // The period is read when the worker runs, not when loadData is called.
                long[] duration = getPeriod();
                list = new SalesOrderList().partySummary(duration[0],duration[1]).get();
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
                // Only a successful load clears delay, so the first load waits 800 ms and later
                // ones start at once, while a failed first load keeps the wait.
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
     * Replaced by each query; done() reads it back.
     */
    ArrayList<InvVoucherMaster> list = new ArrayList<>();
    long delay = 800;
    
    
}
