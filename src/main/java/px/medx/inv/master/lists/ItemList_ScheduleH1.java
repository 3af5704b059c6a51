/*
 * Lists Schedule H1 items with the same worker pattern as the Schedule H list. Each doInBackground
 * returns its rows as the worker result. done passes the finished worker to show. lastLoad is set
 * to the worker just before execute. loadAll and loadLatest run MedxInventoryList.byScheduleH1.
 * Category, group and search loads use the general InvMinList queries. The item actions open entry
 * windows for an item id through WindowOpener.Open.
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

public class ItemList_ScheduleH1 extends ListOfAllItems {

    @Override
    public void loadAll() {
        
       // Rows come back as the result of the worker, since no list field exists in this class.
       SwingWorker<ArrayList<ViewInventory>, Void> task = new SwingWorker<>() {
           @Override
           protected ArrayList<ViewInventory> doInBackground() throws Exception {
               return new MedxInventoryList().byScheduleH1();
           }

           @Override
           protected void done() {
               // Hands over the completed worker rather than a list, so show gets either the
               // result or the exception from it.
               show(this);
           }
           
       };
       
       // Setting lastLoad before execute means it already points at this worker when done calls
       // show. A newer load then replaces it.
       lastLoad = task;
       task.execute();
        
    }

    @Override
    public void loadLatest() {
       SwingWorker<ArrayList<ViewInventory>, Void> task = new SwingWorker<>() {
           @Override
           protected ArrayList<ViewInventory> doInBackground() throws Exception {
               // Runs the same byScheduleH1 query as loadAll, so the two loaders give identical
               // rows.
               return new MedxInventoryList().byScheduleH1();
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
               // Uses InvMinList.byCategory, the query the full item list uses for a category.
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
               // Uses InvMinList.byGroup, with grpId captured by the worker.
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
               // The text goes to InvMinList.search unchanged, and the worker returns its rows.
               return new InvMinList().search(str);
           }
           @Override
           protected void done() {
               show(this);
           }
           
       };
       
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
        this.setTitlE("LIST OF SCHEDULE H1 ITEMS");
    }

}
