/*
 * Lists the sale-return lines of one item between two dates and opens the matching return on
 * Enter. The item id and dates come in through the constructor. loadData reads them back inside a
 * worker and queries VchItemList for the SALE_RETURN group. Its done() then passes the lines to
 * the list, the table and the item display.
 */
package px.medx.pos.saleR;

import java.util.ArrayList;

import javax.swing.SwingWorker;

import px.dordatix.db.models.pos.VchGroup;
import px.medx.pos.entr.ui.MedxEntr_SR;
import px.dordatix.db.db.pos.vchitems.VchItemList;
import px.dordatix.db.models.pos.InvVoucher;
import px.dordatix.ui.pos.reports.items.Item_Detail;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class SR_ItemDetail extends Item_Detail {

    public SR_ItemDetail(long inventoryId, long dateFrom, long dateTo) {
        super(inventoryId, dateFrom, dateTo);
    }

    @Override
    public void setTableKeys() {
        
        TableKeysAction tKey = new TableKeysAction(getTable());
        tKey.onENTER(() -> {           
           // getMasterId() is called inside the action, so it is read at key press and follows the
           // row selected then.
           new WindowOpener(this).OpenDown(new MedxEntr_SR(getMasterId())); 
           
        });
                
    }

    @Override
    public void loadData() {
        
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                
                vchItems = new VchItemList().getItems(getItemId(), VchGroup.SALE_RETURN, getDateFrom(), getDateTo());
      
                return null;
            }

            @Override
            protected void done() {
                // On failure done() returns before loadCount rises, so the next load still waits
                // 800 ms.
                if (failed(this)) {
                    return;
                }
                setList(vchItems);
                setTableItem();
                setItem();
                loadCount++;
            }
        };
        
        // loadCount rises only in done(), so loads start 800 ms late until one finishes, and after
        // that without delay.
        schedule(task, loadCount==0 ? 800L:0L);
        
            
        
    }
    
    @Override
    public void exportToXL(){
        
      
        
        
    }

    @Override
    public void printReport() {
       
    }

        int loadCount = 0;
        /**
         * Replaced whenever the query returns; done() reads it back on the Event Dispatch Thread.
         */
        ArrayList<InvVoucher> vchItems = new ArrayList<>();

    
}
