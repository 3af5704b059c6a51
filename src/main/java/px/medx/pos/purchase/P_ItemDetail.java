/*
 * Lists the purchase lines of one item between two dates given at construction. loadData fetches
 * them with VchItemList.getItems for VchGroup.PURCHASE on a SwingWorker, then done() passes them
 * to setList, setTableItem and setItem in that order. Enter opens the purchase entry form for the
 * master id of the selected line. Export and print are overridden with empty bodies.
 */
package px.medx.pos.purchase;

import java.util.ArrayList;

import javax.swing.SwingWorker;

import px.dordatix.db.models.pos.VchGroup;
import px.medx.pos.entr.ui.MedxEntr_P;
import px.dordatix.db.db.pos.vchitems.VchItemList;
import px.dordatix.db.models.pos.InvVoucher;
import px.dordatix.ui.pos.reports.items.Item_Detail;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class P_ItemDetail extends Item_Detail {

    public P_ItemDetail(long inventoryId, long dateFrom, long dateTo) {
        // The item id and both dates go straight to Item_Detail, and loadData reads them back
        // through its getters.
        super(inventoryId, dateFrom, dateTo);
    }

    @Override
    public void setTableKeys() {
        TableKeysAction tKey = new TableKeysAction(getTable());

        tKey.onENTER(() -> {
            // getMasterId() is read when Enter is pressed, so it follows the current selection.
            new WindowOpener(this).OpenDown(new MedxEntr_P(getMasterId()));

        });
    }

    @Override
    public void loadData() {
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {
                vchItems = new VchItemList().getItems(getItemId(), VchGroup.PURCHASE, getDateFrom(), getDateTo());
                return null;
            }

            @Override
            protected void done() {
                // A failed load skips loadCount++, so the next call is again scheduled with the
                // 800 ms wait.
                if (failed(this)) {
                    return;
                }
                setList(vchItems);
                setTableItem();
                setItem();
                loadCount++;
            }
        };
        // Only the first call (loadCount 0) waits 800 ms; each completed load increments loadCount,
        // so reloads run at once.
        schedule(task, loadCount == 0 ? 800 : 0);

    }

    @Override
    public void exportToXL() {
    }

    @Override
    public void printReport() {
    }

    /**
     * Counts loads that finished without failing; loadData only tests whether it is still zero.
     */
    int loadCount = 0;
    ArrayList<InvVoucher> vchItems = new ArrayList<>();
}
