/*
 * Lists items flagged as prohibited, using the ListOfAllItems screen. loadAll and loadLatest both
 * run MedxInventoryList.byProhibited on a SwingWorker background thread. Category, group and
 * search loads use InvMinList instead. Each worker writes its result to the list field, and its
 * done method, on the event dispatch thread, calls setList with that list and then setTableItems.
 * The item actions open entry windows for the given id through WindowOpener.Open.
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

public class ItemList_Prohibited extends ListOfAllItems {

    @Override
    public void loadAll() {
        
       // The query runs in doInBackground, away from the event dispatch thread. If it throws, done
       // still runs and shows the list kept from the previous load.
       SwingWorker<Void, Void> task = new SwingWorker<>() {
           @Override
           protected Void doInBackground() throws Exception {
               list = new MedxInventoryList().byProhibited();
               return null;
           }

           @Override
           protected void done() {
               // Both calls happen on the event dispatch thread after the query has stored its
               // result.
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
               // Runs the same byProhibited query as loadAll, so the latest view and the full view
               // list the same items.
               list = new MedxInventoryList().byProhibited();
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
               // Uses the general InvMinList.byCategory query, the one the full item list uses.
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
               // Uses InvMinList.byGroup, with grpId captured by the worker.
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
               // The text goes to InvMinList.search as typed, with no check for an empty or null
               // value.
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
       // Opens the batch window with false as the last argument, while newBatch opens it with
       // true.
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
     * Every loader replaces this reference and never changes the list in place. It starts empty
     * rather than null.
     */
    ArrayList<ViewInventory> list = new ArrayList<>();

    @Override
    public void setHeadLine() {
        this.setTitlE("LIST OF PROHIBITED ITEMS");
    }
    
}
