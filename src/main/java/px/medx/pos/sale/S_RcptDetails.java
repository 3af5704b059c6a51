/*
 * Receipt-against-sales screen on Rcpt_FromSale. A background task loads the sale vouchers for
 * getPeriod's range through SalesList.byDate and, unless failed reports an error, fills the items,
 * table and totals. Enter opens MedxEntr_S for the selected id, Ctrl+Enter opens Entr_Receipt for
 * the same id, and viewSummary opens S_RcptUserSummary.
 */
package px.medx.pos.sale;

import java.util.ArrayList;

import javax.swing.SwingWorker;

import px.medx.pos.entr.ui.MedxEntr_S;
import px.dordatix.db.db.pos.sale.SalesList;
import px.dordatix.db.models.pos.InvVoucherMaster;
import px.dordatix.ui.pos.entr.ui.Entr_Receipt;
import px.xrpts.pos.cmn.Rcpt_FromSale;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class S_RcptDetails extends Rcpt_FromSale{

	@Override
	public void setHeadLine() {
		setTitlE("RECEIPT AGAINST SALES");
	}
	
	ArrayList<InvVoucherMaster> sList = new ArrayList();
	
	/**
	 * Delay for the first scheduled load; it is reset to 0 once a load succeeds.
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
			new WindowOpener(this).OpenDown(new MedxEntr_S(getId()));
		});
		tKey.onCtrlEnter(()->{
			new WindowOpener(this).OpenDown(new 
					Entr_Receipt(getId()));
		});
		
	}

	@Override
	public void printReport() {
		// Passes the title, report name and jasper file. S_RcptSummary and S_RcptUserSummary pass
		// the same three values.
		print("RECEIPT AGAINST SALE",
				"pos_rcpt_sale",
				"pos_rcpt_sale.jasper");
	}

	@Override
	public void viewSummary() {
		new WindowOpener(this).OpenDown(new S_RcptUserSummary());
	}

}
