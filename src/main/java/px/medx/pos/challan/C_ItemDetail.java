/*
 * Shows the challan lines of one item between two dates, built on the Item_Detail base that holds
 * the item id and date range. loadData fetches the lines in a SwingWorker, then hands them to
 * setList, setTableItem and setItem in that order. ENTER opens the row's challan.
 */
package px.medx.pos.challan;

import java.util.ArrayList;

import javax.swing.SwingWorker;

import px.dordatix.db.models.pos.VchGroup;
import px.medx.pos.entr.ui.MedxEntr_C;
import px.dordatix.db.db.pos.vchitems.VchItemList;
import px.dordatix.db.models.pos.InvVoucher;
import px.dordatix.ui.pos.reports.items.Item_Detail;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class C_ItemDetail extends Item_Detail {

    public C_ItemDetail(long inventoryId, long dateFrom, long dateTo) {
        // The item id and the millisecond bounds are kept by the base and read back through
        // getItemId, getDateFrom and getDateTo.
        super(inventoryId, dateFrom, dateTo);
    }

    @Override
    public void setTableKeys() {
        TableKeysAction tKey = new TableKeysAction(getTable());
        tKey.onENTER(() -> {
            new WindowOpener(this).OpenDown(new MedxEntr_C(getMasterId()));
        });
    }

    @Override
    public void exportToXL() {
    }

    @Override
    public void printReport() {
    }

    @Override
    public void loadData() {
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                // Only CHALLAN voucher lines for this item within the stored range are fetched.
                vchItems = new VchItemList().getItems(getItemId(), VchGroup.CHALLAN, getDateFrom(), getDateTo());
                return null;
            }

            @Override
            protected void done() {
                if (failed(this)) {
                    return;
                }
                // The list is set before the table and the item fields are drawn from it.
                setList(vchItems);
                setTableItem();
                setItem();
                loadCount++;
            }
        };
        // The first load waits 800 ms. loadCount counts finished loads, so later calls run without
        // delay.
        schedule(task, loadCount == 0 ? 800L : 0L);

    }
    /**
     * Counts successful loads only; a failed load leaves it at 0, so the next call waits again.
     */
    int loadCount = 0;
    ArrayList<InvVoucher> vchItems = new ArrayList<>();
}
