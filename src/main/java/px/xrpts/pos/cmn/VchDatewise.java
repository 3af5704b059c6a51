/*
 * Concrete date-wise voucher list for one group. loadData() and search() both hand a VchList query
 * to load(), which runs it on a SwingWorker and, on the event thread, stores the vouchers with
 * setItems(), lays them out through row() and setTableItems(), then totals them. head supplies the
 * title and header, and Ctrl+P prints with the pos_datewise layout.
 */
package px.xrpts.pos.cmn;

import java.util.ArrayList;
import java.util.function.LongFunction;
import java.util.function.Supplier;

import javax.swing.JInternalFrame;
import javax.swing.SwingWorker;

import px.dordatix.db.db.pos.vchmaster.VchList;
import px.dordatix.db.models.pos.InvVoucherMaster;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

/**
 * DatewiseS over one voucher group; Enter opens the voucher through entry, when there is one.
 */
public class VchDatewise extends DatewiseS {

    final String head;
    final int vchGroup;
    /**
     * Builds the voucher's frame from an id; when null, Enter stays unbound.
     */
    final LongFunction<JInternalFrame> entry;

    public VchDatewise(String head, int vchGroup, LongFunction<JInternalFrame> entry) {
        this.head = head;
        this.vchGroup = vchGroup;
        this.entry = entry;
    }

    @Override
    public void setHeadLine() {
        setTitlE(head);
    }

    @Override
    public void loadData() {
        // The period is read on the calling thread before the worker starts, so the query uses the
        // dates as they were when the load was asked for.
        long[] p = getPeriod();
        load(() -> new VchList(vchGroup).byDate(p[0], p[1]).get());
    }

    @Override
    public void search(String text) {
        load(() -> new VchList(vchGroup).search(text).get());
    }

    void load(Supplier<ArrayList<InvVoucherMaster>> query) {
        new SwingWorker<ArrayList<InvVoucherMaster>, Void>() {
            @Override
            protected ArrayList<InvVoucherMaster> doInBackground() {
                return query.get();
            }

            @Override
            protected void done() {
                // On failure the previous rows stay, and the cause of get()'s exception goes to
                // the status line.
                try {
                    setItems(get());
                    setTableItems();
                    setTotal();
                } catch (Exception ex) {
                    lTotal.setText(String.valueOf(ex.getCause()));
                }
            }
        }.execute();
    }

    @Override
    public void printReport() {
        print(head, "pos_datewise", "pos_datewise.jasper");
    }

    @Override
    public void setTblActions() {
        if (entry != null) {
            // The id is read from the selected row when Enter is pressed; TableKeysAction skips
            // the action while nothing is selected.
            new TableKeysAction(getTable()).onENTER(() -> new WindowOpener(this).OpenDown(entry.apply(getId())));
        }
    }
}
