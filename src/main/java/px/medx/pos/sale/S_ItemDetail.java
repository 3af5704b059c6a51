/*
 * Shows the sale voucher lines for one item between two millisecond dates supplied by the caller,
 * as S_ItemSummary does. loadData fetches the lines of the SALE group through VchItemList in the
 * background, then fills the list, table and item fields. Enter opens MedxEntr_S for the selected
 * row's master id.
 */
package px.medx.pos.sale;

import java.util.ArrayList;

import javax.swing.SwingWorker;

import px.dordatix.db.models.pos.VchGroup;
import px.medx.pos.entr.ui.MedxEntr_S;
import px.dordatix.db.db.pos.vchitems.VchItemList;
import px.dordatix.db.models.pos.InvVoucher;
import px.dordatix.ui.pos.reports.items.Item_Detail;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class S_ItemDetail extends Item_Detail {

	public S_ItemDetail(long inventoryId, long dateFrom, long dateTo) {
		super(inventoryId, dateFrom, dateTo);
	}

	@Override
	public void setTableKeys() {
		TableKeysAction tKey = new TableKeysAction(getTable());
		tKey.onENTER(() -> {
			new WindowOpener(this).OpenDown(new MedxEntr_S(getMasterId()));
		});
	}

	/**
	 * Counts successful loads. While it is 0 the task is scheduled with 800, and after that with
	 * 0.
	 */
	int loadCount = 0;

	ArrayList<InvVoucher> vchItems = new ArrayList();

	@Override
	public void loadData() {
		SwingWorker task = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {
				vchItems = new VchItemList().getItems(getItemId(),
						VchGroup.SALE, getDateFrom(), getDateTo());
				return null;
			}

			@Override
			protected void done() {
				if (failed(this)) {
					return;
				}
				// Skipped on failure, so loadCount stays 0 and the next load is scheduled with 800
				// again.
				setList(vchItems);
				setTableItem();
				setItem();
				loadCount++;
			}
		};
		schedule(task, loadCount == 0 ? 800 : 0);
	}

	@Override
	public void exportToXL() {
	}

	@Override
	public void printReport() {
	}
}
