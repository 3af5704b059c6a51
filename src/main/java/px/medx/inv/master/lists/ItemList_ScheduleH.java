package px.medx.inv.master.lists;

import java.util.ArrayList;

import javax.swing.SwingWorker;

import px.medx.inv.master.entr.Mdx_InvMaster_Update;
import px.dordatix.db.db.inv.master.InvMinList;
import px.dordatix.db.db.inv.master.MedxInventoryList;
import px.dordatix.db.models.inv.ViewInventory;
import px.dordatix.ui.inv.master.entr.Change_OpeningStock;
import px.dordatix.ui.inv.master.entr.Update_BatchDetail2;
import px.xrpts.inv.lists.ListOfAllItems;

import uiAction.win.WindowOpener;

/**
 * Item list whose full and latest loads use the Schedule H query. Category, group and search loads
 * use InvMinList as ItemList_All does.
 */
public class ItemList_ScheduleH extends ListOfAllItems {

    @Override
    public void loadAll() {
        
       // The query runs on a worker thread. done() runs on the event thread after it finishes, so
       // the new list reaches the table.
       SwingWorker<Void, Void> task = new SwingWorker<>() {
           @Override
           protected Void doInBackground() throws Exception {
               list = new MedxInventoryList().byScheduleH();
               return null;
           }

           @Override
           protected void done() {
               // done() skips get(). If the query threw, the list from the previous load is shown
               // again.
               setList(list);
               setTableItems();
           }
           
       };
       
       task.execute();
        
    }

    /**
     * Runs the same byScheduleH query as loadAll, so latest and all return the same items.
     */
    @Override
    public void loadLatest() {
       SwingWorker<Void, Void> task = new SwingWorker<>() {
           @Override
           protected Void doInBackground() throws Exception {
               list = new MedxInventoryList().byScheduleH();
               return null;
           }
           @Override
           protected void done() {
               setList(list);
               setTableItems();
           }
           
       };
       
       task.execute();
    }

    @Override
    public void loadByCategory(long catId) {
       // catId is captured by the worker, so it must stay effectively final.
       SwingWorker<Void, Void> task = new SwingWorker<>() {
           @Override
           protected Void doInBackground() throws Exception {
               list = new InvMinList().byCategory(catId);
               return null;
           }
           @Override
           protected void done() {
               setList(list);
               setTableItems();
           }
           
       };
       
       task.execute();
    }

    @Override
    public void loadByGroup(long grpId) {
       SwingWorker<Void, Void> task = new SwingWorker<>() {
           @Override
           protected Void doInBackground() throws Exception {
               list = new InvMinList().byGroup(grpId);
               return null;
           }
           @Override
           protected void done() {
               setList(list);
               setTableItems();
           }
           
       };
       
       task.execute();
    }

    @Override
    public void loadSearch(String str) {
       // Concurrent searches each write the shared field. Whichever worker finishes last sets the
       // table.
       SwingWorker<Void, Void> task = new SwingWorker<>() {
           @Override
           protected Void doInBackground() throws Exception {
               list = new InvMinList().search(str);
               return null;
           }
           @Override
           protected void done() {
               setList(list);
               setTableItems();
           }
           
       };
       
       task.execute();
    }

    @Override
    public void setTableAction() { }

    @Override
    public void openingStock(long itemId) {
        new WindowOpener(this)
                .Open(new Change_OpeningStock(itemId));
    }

    @Override
    public void changePrice(long itemId) {
       // Differs from newBatch only in the final flag: false here, true there.
       new WindowOpener(this)
               .Open(new Update_BatchDetail2(itemId, "", false));
    }

    @Override
    public void newBatch(long itemId) {
        new WindowOpener(this)
                .Open(new Update_BatchDetail2(itemId, "", true));
    }

    @Override
    public void updateItem(long itemId) {
        new WindowOpener(this)
               .Open(new Mdx_InvMaster_Update(itemId));
    }
    
    /**
     * Assigned off the event thread and read in done(). All load methods share it.
     */
    ArrayList<ViewInventory> list = new ArrayList<>();

    @Override
    public void setHeadLine() {
        this.setTitlE("LIST OF SCHEDULE H ITEMS");
    }
    
}
