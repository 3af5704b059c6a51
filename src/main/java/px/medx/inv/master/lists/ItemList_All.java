/*
 * Shows the full inventory item list in a table screen by filling in the ListOfAllItems hooks.
 * Each load method runs one InvMinList query on a SwingWorker background thread and stores the
 * rows in the list field. Then, in done, which Swing runs on the event dispatch thread, it hands
 * that list to setList and calls setTableItems. The row actions take an item id and open an entry
 * window for it through WindowOpener.Open, with this screen as the owner.
 */
package px.medx.inv.master.lists;

import java.util.ArrayList;

import javax.swing.SwingWorker;

import px.medx.inv.master.entr.Mdx_InvMaster_Update;
import px.dordatix.db.db.inv.master.InvMinList;
import px.dordatix.db.models.inv.ViewInventory;
import px.dordatix.ui.inv.master.entr.Change_OpeningStock;
import px.dordatix.ui.inv.master.entr.Update_BatchDetail2;
import px.xrpts.inv.lists.ListOfAllItems;

import uiAction.win.WindowOpener;

public class ItemList_All extends ListOfAllItems {
    
    @Override
    public void loadAll() {
        
       // The query runs in doInBackground so the database call does not hold up the event dispatch
       // thread. If the query throws, done still runs and hands over the list from the previous
       // load, because the assignment never happened.
       SwingWorker<Void, Void> task = new SwingWorker<>() {
           @Override
           protected Void doInBackground() throws Exception {
               list = new InvMinList().all();
               return null;
           }

           @Override
           protected void done() {
               // Runs after doInBackground has finished, so the list passed here is the one the
               // query just stored.
               setList(list);
               setTableItems();
           }
           
       };
       
       // execute returns at once, and the table changes later, when done runs.
       task.execute();
        
    }

    @Override
    public void loadLatest() {
       SwingWorker<Void, Void> task = new SwingWorker<>() {
           @Override
           protected Void doInBackground() throws Exception {
               // Follows the same flow as loadAll, with InvMinList.latest as the query.
               list = new InvMinList().latest();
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
               // catId is an effectively final parameter, so the anonymous worker can capture it
               // and use it on the background thread.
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
       SwingWorker<Void, Void> task = new SwingWorker<>() {
           @Override
           protected Void doInBackground() throws Exception {
               // The search text goes to InvMinList.search unchanged, with no trimming or empty
               // check here.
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
       // changePrice and newBatch open the same Update_BatchDetail2 window for the item. They
       // differ only in the last argument: false here and true in newBatch.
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
     * Each load replaces this reference with its query result rather than editing the list. It
     * starts as an empty list, so a setList call made before any load has finished gets an empty
     * list and not null.
     */
    ArrayList<ViewInventory> list = new ArrayList<>();

    @Override
    public void setHeadLine() {
        this.setTitlE("LIST OF ITEMS");
    }

}
