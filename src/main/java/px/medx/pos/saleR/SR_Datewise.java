/*
 * Lists sale returns for a period or a search text, with totals, a printed report and Enter to
 * open one return. loadData and search each fill the shared list field off the Event Dispatch
 * Thread and, in done(), hand it to the table and total; loadData waits delay ms first, while
 * search starts at once.
 */
package px.medx.pos.saleR;

import java.util.ArrayList;

import javax.swing.SwingWorker;

import px.medx.pos.entr.ui.MedxEntr_SR;
import px.dordatix.db.db.pos.saleR.SalesRList;
import px.dordatix.db.models.pos.InvVoucherMaster;
import px.xrpts.pos.cmn.DatewiseS;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class SR_Datewise extends DatewiseS {
    
    
    @Override
    public void setHeadLine() {
        setTitlE("SALE RETURN DATEWISE");
    }

    @Override
    public void loadData() {
        
        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                // The period is read when the worker runs, after the delay, not when loadData is
                // called.
                long[] duration = getPeriod();
                list = new SalesRList().byDate(duration[0], duration[1]).get();
                return null;
            }

            @Override
            protected void done() {
                // SwingWorker holds an exception from doInBackground instead of raising it, so
                // done() still runs and has to stop here before it uses list.
                if (failed(this)) {
                    return;
                }
                setItems(list);
                setTableItems();
                setTotal();           
                
            }
        };
        
        // A SwingWorker is a Runnable, so the executor runs it after delay ms. delay stays 800, so
        // every load waits.
        schedule(worker, delay);
        
    }

    @Override
    public void search(String sea) {
        
        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {              
                list = new SalesRList().search(sea).get();
    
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
                                
            }
        };
        // execute() starts the worker at once, without the schedule delay that loadData uses.
        worker.execute();
        
    }

    @Override
    public void printReport() {
       
        print("SALE RETURN REPORT", "pos_datewise", "pos_datewise.jasper");
        
    }

      @Override
    public void setTblActions() {
        
        TableKeysAction tKey = new TableKeysAction(getTable());
        tKey.onENTER(() -> {           
           // getId() is called inside the action, so it is read when Enter is pressed and follows
           // the row selected then.
           new WindowOpener(this).OpenDown(new MedxEntr_SR(getId())); 
           
        });
        
    }
    
    long delay = 800;
    /**
     * Each load or search replaces this list rather than adding to it; done() reads whatever its
     * own worker stored.
     */
    ArrayList<InvVoucherMaster> list = new ArrayList<>();
    
}
