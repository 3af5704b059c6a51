package px.medx.pos.proforma;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingWorker;

import px.dordatix.db.db.pos.vchmaster.VchList;
import px.dordatix.db.models.pos.InvVoucherMaster;
import px.dordatix.db.models.pos.VchGroup;
import px.medx.pos.entr.ui.MedxEntr_Prof;
import px.xrpts.pos.cmn.DatewiseS;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

/**
 * Proformas listed by date. Enter on a row opens that proforma's entry window.
 */
public class Prof_Datewise extends DatewiseS {

    @Override
    public void setHeadLine() {
        setTitlE("PROFORMA DATEWISE");
    }

    @Override
    public void loadData() {
        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                long[] period = getPeriod();
                list = new VchList(VchGroup.PROFORMA).byDate(period[0], period[1]).get();
                return null;
            }

            @Override
            protected void done() {
                setItems(list);
                setTableItems();
                setTotal();
                daley = 0;
            }
        };
        Executors.newSingleThreadScheduledExecutor().schedule(worker, daley, TimeUnit.MILLISECONDS);
    }

    @Override
    public void search(String sea) {
        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                list = new VchList(VchGroup.PROFORMA).search(sea).get();
                return null;
            }

            @Override
            protected void done() {
                setItems(list);
                setTableItems();
                setTotal();
            }
        };
        worker.execute();
    }

    @Override
    public void printReport() {
        print("PROFORMA REPORT", "pos_datewise", "pos_datewise.jasper");
    }

    @Override
    public void setTblActions() {
        TableKeysAction tKey = new TableKeysAction(getTable());
        tKey.onENTER(() -> new WindowOpener(this).OpenDown(new MedxEntr_Prof(getId())));
    }

    long daley = 800;
    ArrayList<InvVoucherMaster> list = new ArrayList<>();
}
