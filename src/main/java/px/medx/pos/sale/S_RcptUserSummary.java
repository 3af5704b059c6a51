/*
 * Receipt summary screen on Rcpt_UsrSummary, opened from S_RcptDetails by viewSummary. It sets the
 * headline and prints with the same title, report name and jasper file as the other receipt
 * screens.
 */
package px.medx.pos.sale;

import java.util.ArrayList;

import px.dordatix.db.models.pos.InvVoucherMaster;
import px.xrpts.pos.cmn.Rcpt_UsrSummary;

import uiAction.table.TableKeysAction;

public class S_RcptUserSummary extends Rcpt_UsrSummary{

	@Override
	public void setHeadLine() {
		setTitlE("RECEIPT AGAINST SALES");
	}
	
	ArrayList<InvVoucherMaster> sList = new ArrayList();
	
	long delay = 800;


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
		print("RECEIPT AGAINST SALE",
				"pos_rcpt_sale",
				"pos_rcpt_sale.jasper");
	}

	

}
