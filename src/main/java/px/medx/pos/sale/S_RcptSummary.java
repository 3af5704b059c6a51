/*
 * Receipt-against-sales screen that loads its data the same way as S_RcptDetails. A background
 * task fetches sale vouchers through SalesList.byDate for getPeriod's range and, unless failed
 * reports an error, fills the items, table and totals. The first load is scheduled with 800 and
 * later ones with 0.
 */
package px.medx.pos.sale;

import java.util.ArrayList;

import javax.swing.SwingWorker;

import px.dordatix.db.db.pos.sale.SalesList;
import px.dordatix.db.models.pos.InvVoucherMaster;
import px.xrpts.pos.cmn.Rcpt_FromSale;

import uiAction.table.TableKeysAction;

public class S_RcptSummary extends Rcpt_FromSale {

	@Override
	public void setHeadLine() {
		setTitlE("RECEIPT AGAINST SALES");
	}
	
	ArrayList<InvVoucherMaster> sList = new ArrayList();
	
	/**
	 * Reset to 0 in done only after a load that succeeds.
	 */
	long delay = 800;

	@Override
	public void loadData() {
		SwingWorker task = new SwingWorker<Void, Void>(){

            @Override
            protected Void doInBackground() throws Exception {
                long[] period = getPeriod();
                sList = new SalesList().byDate(period[0], period[1]).get();
                return null;
            }

            @Override
            protected void done() {
                if (failed(this)) {
                    return;
                }
                setItems(sList);
        		setTableItems();
        		setTotal();
        		delay =0;
            }
        };
        schedule(task, delay);
	}

	@Override
	public void search() {
		
	}

	@Override
	public void setTableActions() {
		TableKeysAction tKey = new TableKeysAction(getTable());
		tKey.onENTER(()->{
			
		});
	}

	@Override
	public void printReport() {
		// Uses the same title, report name and jasper file as S_RcptDetails.
		print("RECEIPT AGAINST SALE",
				"pos_rcpt_sale",
				"pos_rcpt_sale.jasper");
	}

	@Override
	public void viewSummary() {
	}

}
