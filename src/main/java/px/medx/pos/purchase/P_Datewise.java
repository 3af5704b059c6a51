/*
 * Lists purchase vouchers for a period in a table with a running total. loadData reads the range
 * from getPeriod, fetches it through PurchaseList.byDate on a SwingWorker, and in done() hands the
 * list to setItems, setTableItems and setTotal. search follows the same path with a text query
 * instead of dates. Both workers write the shared list field in the background and read it back in
 * done(). Enter opens the entry form for the selected voucher id, and Delete opens the Delete
 * window for it.
 */
package px.medx.pos.purchase;

import java.util.ArrayList;

import javax.swing.SwingWorker;

import px.medx.pos.entr.ui.MedxEntr_P;
import px.dordatix.db.db.pos.purchase.PurchaseList;
import px.dordatix.db.models.pos.InvVoucherMaster;
import px.dordatix.ui.pos.entr.ui.Delete;
import px.xrpts.pos.cmn.DatewiseP;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class P_Datewise extends DatewiseP {

    @Override
    public void setHeadLine() {
        this.setTitlE("PURCHASE | BY DATE");
    }

    @Override
    public void loadData() {
        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {
                // period[0] is used as the start and period[1] as the end of the range given to
                // byDate.
                long[] period = getPeriod();
                // Assigned on the worker thread; done() runs only after doInBackground returns, so
                // it reads this new list.
                list = new PurchaseList().byDate(period[0], period[1]).get();
                return null;
            }

            @Override
            protected void done() {
                // A failed fetch returns before the table is touched, so the old rows stay and
                // delay keeps its value; a retry after a first failure still waits 800 ms.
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
                // The query text goes to PurchaseList.search as given, with no date range applied.
                list = new PurchaseList().search(sea)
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
        print("PURCHASE REPORT", "pos_datewise", "pos_datewise.jasper");
    }

    @Override
    public void setTblActions() {
        // Both key actions call getId() when the key is pressed, so they act on whichever row is
        // selected at that moment.
        TableKeysAction tKey = new TableKeysAction(getTable());

        tKey.onENTER(() -> {
            new WindowOpener(this).OpenDown(new MedxEntr_P(getId()));
        });

        tKey.onDELETE(() -> {
            new WindowOpener(this).OpenDown(new Delete(getId() ));
        });

    }

    /**
     * 800 until the first loadData finishes without failing, then 0 for the life of the window.
     */
    long delay = 800;
    /**
     * Holds the latest results from loadData or search, whichever finished last.
     */
    ArrayList<InvVoucherMaster> list = new ArrayList<>();

}
