/*
 * Lists Schedule H items. Its workers differ from those in the other item lists: doInBackground
 * returns the queried rows as the worker result instead of writing a field. done then passes the
 * whole worker to show. Before each worker starts, the inherited lastLoad field is set to it.
 * loadAll and loadLatest both query MedxInventoryList.byScheduleH, while the category, group and
 * search loads use InvMinList.
 */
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

public class ItemList_ScheduleH extends ListOfAllItems {

    @Override
    public void loadAll() {
        
       // The worker's result type is the row list, so the rows travel inside the worker and no
       // list field is needed.
       SwingWorker<ArrayList<ViewInventory>, Void> task = new SwingWorker<>() {
           @Override
           protected ArrayList<ViewInventory> doInBackground() throws Exception {
               return new MedxInventoryList().byScheduleH();
           }

           @Override
           protected void done() {
               // Passes the finished worker itself, not its rows, so show can read the result or
               // the failure from it.
               show(this);
           }
           
       };
       
       // lastLoad is assigned before execute, so it already refers to this worker when done runs.
       // A later load call replaces it with a newer worker.
       lastLoad = task;
       task.execute();
        
    }

    @Override
    public void loadLatest() {
       SwingWorker<ArrayList<ViewInventory>, Void> task = new SwingWorker<>() {
           @Override
           protected ArrayList<ViewInventory> doInBackground() throws Exception {
               // Runs the same byScheduleH query as loadAll, so both loaders return the same rows.
               return new MedxInventoryList().byScheduleH();
           }
           @Override
           protected void done() {
               show(this);
           }
           
       };
       
       lastLoad = task;
       task.execute();
    }

    @Override
    public void loadByCategory(long catId) {
       SwingWorker<ArrayList<ViewInventory>, Void> task = new SwingWorker<>() {
           @Override
           protected ArrayList<ViewInventory> doInBackground() throws Exception {
               // Uses the general InvMinList.byCategory query, and catId is captured by the
               // worker.
               return new InvMinList().byCategory(catId);
           }
           @Override
           protected void done() {
               show(this);
           }
           
       };
       
       lastLoad = task;
       task.execute();
    }

    @Override
    public void loadByGroup(long grpId) {
       SwingWorker<ArrayList<ViewInventory>, Void> task = new SwingWorker<>() {
           @Override
           protected ArrayList<ViewInventory> doInBackground() throws Exception {
               // Uses InvMinList.byGroup, and its rows come back through the worker result like
               // the others.
               return new InvMinList().byGroup(grpId);
           }
           @Override
           protected void done() {
               show(this);
           }
           
       };
       
       lastLoad = task;
       task.execute();
    }

    @Override
    public void loadSearch(String str) {
       SwingWorker<ArrayList<ViewInventory>, Void> task = new SwingWorker<>() {
           @Override
           protected ArrayList<ViewInventory> doInBackground() throws Exception {
               // The search text is passed to InvMinList.search unchanged.
               return new InvMinList().search(str);
           }
           @Override
           protected void done() {
               show(this);
           }
           
       };
       
       // Like every loader here, it records its worker in lastLoad before starting it.
       lastLoad = task;
       task.execute();
    }

    /**
     * Left empty, so this screen adds no table action of its own.
     */
    @Override
    public void setTableAction() { }

    @Override
    public void openingStock(long itemId) {
        new WindowOpener(this)
                .Open(new Change_OpeningStock(itemId));
    }

    @Override
    public void changePrice(long itemId) {
       // Opens the batch window with false as the last argument, while newBatch passes true.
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
    

    @Override
    public void setHeadLine() {
        this.setTitlE("LIST OF SCHEDULE H ITEMS");
    }
    
}
