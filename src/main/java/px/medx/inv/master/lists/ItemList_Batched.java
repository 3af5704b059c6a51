/*
 * Shows inventory items together with batch detail, running InventoryList_B queries. Each load
 * method runs its query on a SwingWorker background thread and stores the result in the list
 * field. Then, in done on the event dispatch thread, it passes that list to setList and calls
 * setTableItems. The row actions open entry windows for the chosen item id through
 * WindowOpener.OpenDown rather than Open. Those windows are the same ones the other item lists
 * open.
 */
package px.medx.inv.master.lists;

import java.util.ArrayList;

import javax.swing.SwingWorker;

import px.medx.inv.master.entr.Mdx_InvMaster_Update;
import px.dordatix.db.db.inv.master.InventoryList_B;
import px.dordatix.db.models.inv.ViewInventory;
import px.dordatix.ui.inv.master.entr.Change_OpeningStock;
import px.dordatix.ui.inv.master.entr.Update_BatchDetail2;
import px.xrpts.inv.lists.ListOfBatchItems;

import uiAction.win.WindowOpener;

public class ItemList_Batched extends ListOfBatchItems {

    @Override
    public void setHeadLine() {
        // The heading text is the only thing that sets this screen apart from the others in its
        // title.
        this.setTitlE("LIST OF ITEMS WITH BATCH");
    }

    @Override
    public void loadAll() {
       // Fetching happens off the event dispatch thread. If getAll throws, done still runs and
       // republishes the list left by the previous load.
       SwingWorker<Void, Void> task = new SwingWorker<>() {
           @Override
           protected Void doInBackground() throws Exception {
               list = new InventoryList_B().getAll();
               return null;
           }
           @Override
           protected void done() {
               // setList gets the rows before setTableItems is called, and the two calls keep that
               // order in every loader here.
               setList(list);
               setTableItems();
           }
           
       };
       
       task.execute();
    }

    @Override
    public void loadLatest() {
       SwingWorker<Void, Void> task = new SwingWorker<>() {
           @Override
           protected Void doInBackground() throws Exception {
               // Follows the same flow as loadAll, but the query is InventoryList_B.latest.
               list = new InventoryList_B().latest();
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
       SwingWorker<Void, Void> task = new SwingWorker<>() {
           @Override
           protected Void doInBackground() throws Exception {
               // catId is captured by the worker and used only on the background thread inside
               // getByCategory.
               list = new InventoryList_B().getByCategory(catId);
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
               list = new InventoryList_B().getByGroup(grpId);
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
       SwingWorker<Void, Void> task = new SwingWorker<>() {
           @Override
           protected Void doInBackground() throws Exception {
               // The search text goes to InventoryList_B.search as given, and the result replaces
               // the rows of any earlier load.
               list = new InventoryList_B().search(str);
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

    /**
     * Left empty, so this screen adds no table action of its own.
     */
    @Override
    public void setTableAction() { }

    @Override
    public void openingStock(long itemId) {
        new WindowOpener(this)
                .OpenDown(new Change_OpeningStock(itemId));
    }

    @Override
    public void changePrice(long itemId) {
       // The same Update_BatchDetail2 window is opened by newBatch, which passes true as the last
       // argument where this passes false.
       new WindowOpener(this)
               .OpenDown(new Update_BatchDetail2(itemId, "", false));
    }

    @Override
    public void updateItem(long itemId) {
        new WindowOpener(this)
               .OpenDown(new Mdx_InvMaster_Update(itemId));
    }

    @Override
    public void newBatch(long itemId) {
        new WindowOpener(this)
                .OpenDown(new Update_BatchDetail2(itemId, "", true));
    }

    long delay = 800;
    
    /**
     * Each finished query replaces this reference, and done reads it on the event dispatch thread.
     * It starts empty rather than null.
     */
    ArrayList<ViewInventory> list = new ArrayList<>();
}
