/*
 * Sale summary grouped by party for the selected period. It is loaded through
 * SalesList.partySummary in a background worker and shown with setItems, setTableItems and
 * setTotal.
 */
package px.medx.pos.sale;

import java.util.ArrayList;

import javax.swing.SwingWorker;

import px.dordatix.db.db.pos.sale.SalesList;
import px.dordatix.db.models.pos.InvVoucherMaster;
import px.xrpts.pos.cmn.PartySummary;

public class S_PartySummary extends PartySummary {

	@Override
	public void setHeadLine() {
		setTitlE("SALE SUMMARY BY PARTY");
	}

	ArrayList<InvVoucherMaster> list = new ArrayList();
	/**
	 * The first load is scheduled with 800. A successful load sets this to 0 for later reloads,
	 * while a failed load leaves it unchanged.
	 */
	long delay = 800;

	@Override
	public void loadData() {
		SwingWorker worker = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {
				long[] duration = getPeriod();
				list = new SalesList().partySummary(duration[0], duration[1]).get();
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
				delay = 0;
			}
		};
		schedule(worker, delay);
	}



	@Override
	public void tblKeyENTER() {}

	@Override
	public void tblKeyI() {}

	@Override
	public void tblKeyL() {}

	@Override
	public void printReport() {}

}
