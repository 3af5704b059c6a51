/*
 * Shows the purchase-return lines of one inventory item between two dates in the Item_Detail
 * layout. loadData fetches the lines from VchItemList on a SwingWorker. On success, done() fills
 * the list, the table and the item header, in that order. ENTER opens the line's voucher in the
 * purchase-return entry window.
 */
package px.medx.pos.purchaseR;

import java.util.ArrayList;

import javax.swing.SwingWorker;

import px.dordatix.db.models.pos.VchGroup;
import px.medx.pos.entr.ui.MedxEntr_PR;
import px.dordatix.db.db.pos.vchitems.VchItemList;
import px.dordatix.db.models.pos.InvVoucher;
import px.dordatix.ui.pos.reports.items.Item_Detail;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class PR_ItemDetail extends Item_Detail {

    public PR_ItemDetail(long inventoryId, long dateFrom, long dateTo) {
        super(inventoryId, dateFrom, dateTo);
    }

    @Override
    public void setTableKeys() {
        TableKeysAction tKey = new TableKeysAction(getTable());
        tKey.onENTER(() -> {
            // getMasterId() is read at key press, not when the action is bound.
            new WindowOpener(this).OpenDown(new MedxEntr_PR(getMasterId()));
        });
    }

    @Override
    public void loadData() {
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {
                // VchGroup.PURCHASE_RETURN limits the query to purchase-return lines of this item
                // and range.
                vchItems = new VchItemList().getItems(getItemId(), VchGroup.PURCHASE_RETURN, getDateFrom(), getDateTo());
                return null;
            }

            @Override
            protected void done() {
                // A failed load skips the increment, so loadCount stays 0 and the next load waits
                // 800 ms again.
                if (failed(this)) {
                    return;
                }
                setList(vchItems);
                setTableItem();
                setItem();
                loadCount++;
            }

        };
        // loadCount counts completed loads, so only the first load waits 800 ms and later ones
        // start at once. It rises in done(), so a reload asked for before the first finishes is
        // delayed too.
        schedule(task, loadCount == 0 ? 800 : 0);
    }

    @Override
    public void exportToXL() {

    }

    @Override
    public void printReport() {

    }

    int loadCount = 0;
    ArrayList<InvVoucher> vchItems = new ArrayList<>();

}
