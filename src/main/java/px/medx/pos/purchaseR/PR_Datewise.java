/*
 * Lists purchase-return vouchers for a period or a search text in the DatewiseS layout, and opens
 * one in the purchase-return entry window on ENTER. Both loads query PurchaseRList on a
 * SwingWorker background thread into the shared list field. In done() they hand the list over,
 * refresh the table and recompute the total, in that order. A failed worker returns early, so the
 * table keeps its earlier rows.
 */
package px.medx.pos.purchaseR;

import java.util.ArrayList;

import javax.swing.SwingWorker;

import px.medx.pos.entr.ui.MedxEntr_PR;
import px.dordatix.db.db.pos.purchaseR.PurchaseRList;
import px.dordatix.db.models.pos.InvVoucherMaster;
import px.xrpts.pos.cmn.DatewiseS;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class PR_Datewise extends DatewiseS {

    @Override
    public void setHeadLine() {
        setTitlE("PURCHASE RETURN DATEWISE");
    }

    @Override
    public void loadData() {
        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                long[] period = getPeriod();
                list = new PurchaseRList().byDate(period[0], period[1]).get();
                return null;
            }

            @Override
            protected void done() {
                // A failed load returns before delay is reset, so the next scheduled load still
                // waits 800 ms.
                if (failed(this)) {
                    return;
                }
                // The fetched list is handed over first; the table and the total are refreshed
                // after it.
                setItems(list);
                setTableItems();
                setTotal();
                delay = 0;
            }

        };
        // Only the first load waits 800 ms. done() then sets delay to 0, so later reloads start at
        // once. A reload asked for before the first one finishes still waits 800 ms.
        schedule(worker, delay);
    }

    @Override
    public void search(String sea) {
        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                list = new PurchaseRList().search(sea).get();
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
        // Runs at once through execute() and leaves delay unchanged. The query takes only the
        // search text.
        worker.execute();
    }

    @Override
    public void printReport() {
        print("PURCHASE RETURN REPORT", "pos_datewise", "pos_datewise.jasper");
    }

    @Override
    public void setTblActions() {
        TableKeysAction tKey = new TableKeysAction(getTable());
        // getId() is read when ENTER is pressed, not when the action is bound.
        tKey.onENTER(() -> new WindowOpener(this).OpenDown(new MedxEntr_PR(getId())));
    }

    /**
     * Wait in ms before the next scheduled load; starts at 800 and drops to 0 after the first load
     * that does not fail.
     */
    long delay = 800;
    ArrayList<InvVoucherMaster> list = new ArrayList<>();

}
