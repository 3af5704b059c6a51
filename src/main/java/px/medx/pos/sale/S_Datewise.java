/*
 * Lists sale vouchers for a period on a DatewiseS screen. loadData and search each fetch voucher
 * masters through SalesList on a SwingWorker background thread and store them in the shared list
 * field. Each then fills the screen in done, calling setItems, setTableItems and setTotal in that
 * order. Enter on a row opens MedxEntr_S for the selected id, and Delete opens a Delete window for
 * that id.
 */
package px.medx.pos.sale;

import java.util.ArrayList;

import javax.swing.SwingWorker;

import px.medx.pos.entr.ui.MedxEntr_S;
import px.dordatix.db.db.pos.sale.SalesList;
import px.dordatix.db.models.pos.InvVoucherMaster;
import px.dordatix.ui.pos.entr.ui.Delete;
import px.xrpts.pos.cmn.DatewiseS;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class S_Datewise extends DatewiseS {

	@Override
	public void setHeadLine() {
		setTitlE("SALE DATEWISE");
	}

	/**
	 * Holds the result of whichever worker ran last, loadData or search; done reads it after
	 * doInBackground has replaced it.
	 */
	ArrayList<InvVoucherMaster> list = new ArrayList();
	/**
	 * Delay passed to schedule. It is 800 for the first load and is set to 0 after a successful
	 * load, so later reloads pass 0.
	 */
	long delay = 800;

	@Override
	public void loadData() {
		SwingWorker worker = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {
				long[] period = getPeriod();
				list = new SalesList().byDate(period[0], period[1]).get();
				return null;
			}

			@Override
			protected void done() {
				// When failed reports an error, the table, totals and delay keep their previous
				// values.
				if (failed(this)) {
					return;
				}
				setItems(list);
				setTableItems();
				setTotal();
				delay = 0;
			}

		};
		schedule(worker, delay);
	}

	@Override
	public void search(String sea) {
		SwingWorker worker = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {
				list = new SalesList().search(sea).get();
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
		// Unlike loadData, search starts its worker at once with execute instead of going through
		// schedule.
		worker.execute();
	}

	@Override
	public void printReport() {
		print("SALES REPORT",
				"pos_datewise",
				"pos_datewise.jasper");
	}

	@Override
	public void setTblActions() {
		TableKeysAction tKey = new TableKeysAction(getTable());
		tKey.onENTER(() -> {
			new WindowOpener(this).OpenDown(new MedxEntr_S(getId()));
		});
		tKey.onDELETE(()->{
			new WindowOpener(this).OpenDown(new
					Delete(getId()));
		});
	}

}
