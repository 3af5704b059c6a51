/*
 * Lists items flagged as narcotic, built on the same ListOfAllItems screen as the general item
 * list. loadAll and loadLatest both call MedxInventoryList.byNarcotic on a SwingWorker background
 * thread. The category, group and search loaders call the general InvMinList queries instead.
 * Every loader stores its rows in the list field, and done, on the event dispatch thread, passes
 * them to setList and then calls setTableItems. Row actions open the item entry windows through
 * WindowOpener.Open.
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

public class ItemList_Narcotic extends ListOfAllItems {

    @Override
    public void loadAll() {
        
       // The narcotic query runs on a worker thread. An exception leaves the list as it was, and
       // done still passes that old list on.
       SwingWorker<Void, Void> task = new SwingWorker<>() {
           @Override
           protected Void doInBackground() throws Exception {
               list = new MedxInventoryList().byNarcotic();
               return null;
           }

           @Override
           protected void done() {
               // done runs on the event dispatch thread after doInBackground returns, so the rows
               // stored by the query are visible here.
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
               // Runs the same byNarcotic query as loadAll, so both loaders give the same rows.
               list = new MedxInventoryList().byNarcotic();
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
               // Uses InvMinList.byCategory, the same query as the general item list, and not a
               // MedxInventoryList method.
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
               // Uses InvMinList.byGroup, the same call the general item list makes for a group.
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
               // The search text is passed to InvMinList.search unchanged.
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
       // Opens the same Update_BatchDetail2 window as newBatch. The only difference is the final
       // flag, false here and true there.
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
     * Holds the rows from whichever loader finished last. It starts as an empty list.
     */
    ArrayList<ViewInventory> list = new ArrayList<>();

    @Override
    public void setHeadLine() {
        this.setTitlE("LIST OF NARCOTIC ITEMS");
    }
    
}
