/*
 * Lists purchase orders for a period in a table with a total. loadData reads the range from
 * getPeriod, fetches it through PurchaseOrderList.byDate on a SwingWorker, and in done() passes
 * the list to setItems, setTableItems and setTotal. search follows the same path with a text
 * query. Both workers share the list field, which is written in the background and read in done().
 * Enter opens the purchase order entry form for the selected id.
 */
package px.medx.pos.purchaseO;

import java.util.ArrayList;

import javax.swing.SwingWorker;

import px.medx.pos.entr.ui.MedxEntr_PO;
import px.dordatix.db.db.pos.purchaseO.PurchaseOrderList;
import px.dordatix.db.models.pos.InvVoucherMaster;
import px.xrpts.pos.cmn.DatewiseS;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class PO_Datewise extends DatewiseS {

    @Override
    public void setHeadLine() {
        this.setTitlE("PURCHASE ORDER DATEWISE");
    }

    @Override
    public void loadData() {
        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {
                // period[0] is used as the start and period[1] as the end of the range given to
                // byDate.
                long[] period = getPeriod();
                // Set on the worker thread; done() runs only after this returns, so it sees the
                // new list.
                list = new PurchaseOrderList().byDate(period[0], period[1]).get();
                return null;
            }

            @Override
            protected void done() {
                // A failed fetch leaves the old rows and keeps delay, so a retry after a first
                // failure still waits 800 ms.
                if (failed(this)) {
                    return;
                }
                setItems(list);
                setTableItems();
                setTotal();
                delay = 0;
            }

        };

        // First load waits 800 ms, the initial delay; done() sets it to 0 so later reloads start
        // at once.
        schedule(worker, delay);

    }

    @Override
    public void search(String sea) {
        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {
                // The query text goes to PurchaseOrderList.search as given, with no date range.
                list = new PurchaseOrderList().search(sea)
                        .get();
                return null;
            }

            @Override
            protected void done() {
                if (failed(this)) {
                    return;
                }
                setItems(list);
                setTableItems();
                setTotal();
            }

        };

        // Runs with no delay and leaves delay untouched; the next loadData replaces these results.
        worker.execute();
    }

    @Override
    public void printReport() {
        print("PURCHASE ORDERS", "pos_datewise", "pos_datewise.jasper");
    }

    @Override
    public void setTblActions() {
        TableKeysAction tKey = new TableKeysAction(getTable());

        // getId() is read when Enter is pressed, so the form opens for the row selected then.
        tKey.onENTER(() -> {
            new WindowOpener(this).OpenDown(new MedxEntr_PO(getId()));
        });

    }

    /**
     * 800 until the first loadData finishes without failing, then 0.
     */
    long delay = 800;
    /**
     * Holds whichever of loadData or search finished last.
     */
    ArrayList<InvVoucherMaster> list = new ArrayList<>();

}
