/*
 * Lists challan masters for a date range, or for a search text, on top of the DatewiseS report
 * base. loadData and search both fetch in a SwingWorker and, on success, call setItems,
 * setTableItems and setTotal in that order. ENTER opens the selected challan in its entry screen.
 */
package px.medx.pos.challan;

import java.util.ArrayList;

import javax.swing.SwingWorker;

import px.medx.pos.entr.ui.MedxEntr_C;
import px.dordatix.db.db.pos.challan.ChallanList;
import px.dordatix.db.models.pos.InvVoucherMaster;
import px.xrpts.pos.cmn.DatewiseS;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class C_Datewise extends DatewiseS {

    @Override
    public void setHeadLine() {
        setTitlE("CHALLAN DATEWISE");
    }

    @Override
    public void loadData() {
        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                // The period comes from the base class, at the moment the worker runs.
                long[] period = getPeriod();
                list = new ChallanList().byDate(period[0], period[1]).get();
                return null;
            }

            @Override
            protected void done() {
                // When failed reports the worker as failed, the table and totals keep their
                // previous contents.
                if (failed(this)) {
                    return;
                }
                setItems(list);
                setTableItems();
                setTotal();
                delay = 0;
            }

        };
       // The first load waits 800 ms; done() resets delay to 0, so later loads start at once. The
       // worker runs as a Runnable on the executor thread, and its done() still runs on the event
       // thread.
       schedule(worker, delay);
    }

    @Override
    public void search(String sea) {
        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                list = new ChallanList().search(sea).get();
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
        // Search starts at once through execute and does not use the scheduled delay.
        worker.execute();
    }

    @Override
    public void printReport() {
        // The arguments are the title, a report name and the jasper file that together define the
        // printout.
        print("CHALLAN REPORT", "pos_datewise", "pos_datewise.jasper");
    }

    @Override
    public void setTblActions() {
        TableKeysAction tKey = new TableKeysAction(getTable());
        tKey.onENTER(() -> {
            // getId supplies the id that MedxEntr_C opens.
            new WindowOpener(this).OpenDown(new MedxEntr_C(getId()));
        });

    }
    /**
     * 800 ms before the first scheduled load, and 0 after any load succeeds.
     */
    long delay = 800L;
    ArrayList<InvVoucherMaster> list = new ArrayList<>();
}
