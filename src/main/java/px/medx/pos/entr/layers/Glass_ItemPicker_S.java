/*
 * Sale-side item picker overlay. showItems fills iList from an inventory search on the search
 * field's text and refreshes the list and table. setAction binds ENTER on the table and on the
 * search field to pass a chosen ViewInventory to an OnItemPicked callback. The field's ENTER
 * handler reads iList at the moment the key is hit, so it acts on the latest showItems result.
 */
package px.medx.pos.entr.layers;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.swing.JInternalFrame;
import javax.swing.JTextField;

import px.dordatix.db.db.inv.master.InventoryList;
import px.dordatix.db.models.inv.ViewInventory;
import px.dordatix.ui.pos.entr.parts.OnItemPicked;
import px.dordatix.ui.pos.entr.utils.POS_Components;

import uiAction.table.TableKeysAction;
import uiAction.tfield.TFieldKeys;

public class Glass_ItemPicker_S extends Glass_ItemPkrs {

    public Glass_ItemPicker_S(JTextField tf_search, POS_Components posC, JInternalFrame frame) {
        super(frame, posC, tf_search);
    }

    /**
     * The search runs on its own executor, but future.get() blocks until it finishes. The list and
     * table are therefore refreshed in order on the calling thread. On failure the error is
     * printed and the list is emptied.
     */
    @Override
    public void showItems() {
        try {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Future<ArrayList<ViewInventory>> future = executor.submit(new Task());
            // Shutting down right after submit still lets the queued search run, and keeps the
            // executor created on each call from holding a thread afterwards.
            executor.shutdown();
            iList = future.get();
            setList(iList);
            populateTable();
        } catch (InterruptedException | ExecutionException ex) {
            iList = new ArrayList<>();
            setList(iList);
            populateTable();
            System.out.println("Error: px.medx.pos.entr.layers.Glass_ItemPicker_S::showItems " + ex.toString());
        }
    }

    class Task implements Callable<ArrayList<ViewInventory>> {

        @Override
        public ArrayList<ViewInventory> call() throws Exception {
            return new InventoryList().searchPOS(getTf_search().getText().toUpperCase(), true);

        }
    }

    @Override
    public void setConfig() {
        allowNegative = posC.isNegativeAllowed();
    }

    @Override
    public void setAction(OnItemPicked data) {
        TableKeysAction tKey = new TableKeysAction(getTable());
        tKey.onENTER(() -> {
            viewInventory = getItemList().get(getTable().getSelectedRow());
            data.processUi(viewInventory);
            hideThisGlass();
        });

        new TFieldKeys(getTf_search()).setENTER(() -> {

            // An empty result or an empty field is reported through onBlankHit with 0 and the raw
            // field text, and nothing is picked.
            if (iList.isEmpty() || getTf_search().getText().isEmpty()) {
                data.onBlankHit(0, getTf_search().getText());
                return;

            }
            
            // several matches: show the list and stop unless they all share one price
            if(iList.size() > 1) {
            showThisGlass();
            if(!checkIfItemHasSamePrice()) {
            return;
            }
            }
            
            System.out.println("Auto Add: "+autoAddToCounter);

            // This point is reached with a single match, or with several matches that share one
            // price; in both cases the first item is taken.
            viewInventory = getItemList().get(0);

            // autoAddToCounter starts true and nothing here changes it, so by default the item
            // goes to process instead of processUi.
            if (autoAddToCounter) {
                data.process(viewInventory);
                hideThisGlass();

            } else {
                data.processUi(viewInventory);
                hideThisGlass();
            }

        });

    }

    /**
     * Compares each later tax-inclusive price to the first by exact double equality. For 10.5,
     * 10.5, 11.0 it stops at index 2 and returns false.
     */
    private boolean checkIfItemHasSamePrice() {
    double price = iList.get(0).getPriceWithTax();
    boolean isSame = true;
    
    for(int i = 1; i < iList.size(); i ++ ) {
    if(iList.get(i).getPriceWithTax()!= price) {
    isSame = false;
    break;
    }
    }
    
    return isSame;

    }

    ArrayList<ViewInventory> iList = new ArrayList<>();
    boolean searchByCodeOnly = false;
    boolean autoAddToCounter = true;
    boolean allowNegative = true;

}
