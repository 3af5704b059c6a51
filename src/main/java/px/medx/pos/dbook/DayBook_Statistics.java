/*
 * Routes the day-book statistics entry points inherited from DayBook_Stastics to listing windows.
 * Every override that has a body builds a fresh window object and passes it to
 * WindowOpener.OpenDown, with this frame as the opener. POS documents open date-wise lists, and
 * accounts vouchers open view-all lists. Only the purchase handler first copies this frame's
 * selected period into Duration; the others leave the application duration as it already stands.
 * Overrides with empty bodies do nothing when invoked.
 */
package px.medx.pos.dbook;

import com.dordatix.desktop.utils.xtra.Duration;

import px.accounts.v3ui.account.voucher.contra.Contra_ViewAll;
import px.accounts.v3ui.account.voucher.crnote.CrNote_ViewAll;
import px.accounts.v3ui.account.voucher.drnote.DrNote_ViewAll;
import px.accounts.v3ui.account.voucher.journals.Journals_ViewAll;
import px.accounts.v3ui.account.voucher.payment.Payment_ViewAll;
import px.accounts.v3ui.account.voucher.receipts.Receipt_ViewAll;
import px.medx.pos.challan.C_Datewise;
import px.dordatix.ui.pos.drnote.ui.DrNote_Datewise;
import px.dordatix.ui.pos.grn.GRN_Datewise;
import px.dordatix.ui.pos.jobs.ui.JO_Datewise;
import px.medx.pos.proforma.Prof_Datewise;
import px.medx.pos.purchase.P_Datewise;
import px.medx.pos.purchaseO.PO_Datewise;
import px.medx.pos.purchaseR.PR_Datewise;
import px.medx.pos.quotation.Quot_Datewise;
import px.medx.pos.sale.S_Datewise;
import px.medx.pos.saleO.SO_Datewise;
import px.medx.pos.saleR.SR_Datewise;
import px.xrpts.pos.dbook.DayBook_Stastics;

import uiAction.win.WindowOpener;

public class DayBook_Statistics extends DayBook_Stastics {

    public DayBook_Statistics() {

    }

    @Override
    public void sales() {
        new WindowOpener(this).OpenDown(new S_Datewise());

    }

    @Override
    public void purchase() {
        // getPeriod() must return at least two values, read here as start and end. They are stored
        // in Duration before P_Datewise is constructed, so that window is created with the period
        // already in place.
        long[] period = getPeriod();
        Duration.setAppDuration(period[0], period[1]);
        new WindowOpener(this).OpenDown(new P_Datewise());

    }

    @Override
    public void grn() {
        new WindowOpener(this).OpenDown(new GRN_Datewise());
    }

    @Override
    public void pr() {
        new WindowOpener(this).OpenDown(new PR_Datewise());

    }

    @Override
    public void pe() {
    }

    @Override
    public void chln() {

        new WindowOpener(this).OpenDown(new C_Datewise());

    }

    @Override
    public void so() {
        new WindowOpener(this).OpenDown(new SO_Datewise());

    }

    @Override
    public void sr() {
        new WindowOpener(this).OpenDown(new SR_Datewise());
    }

    @Override
    public void pi() {
        new WindowOpener(this).OpenDown(new Prof_Datewise());
    }

    @Override
    public void po() {
        new WindowOpener(this).OpenDown(new PO_Datewise());
    }

    @Override
    public void prod() {
        
    }

    @Override
    public void cons() {
        
    }

    @Override
    public void sout() {
        
    }

    @Override
    public void sin() {
        
    }

    @Override
    public void lost() {
        
    }

    @Override
    public void adjustmentI() {
        
    }

    @Override
    public void adjustmentO() {
        
    }

    @Override
    public void payment() {
         new WindowOpener(this).OpenDown(new Payment_ViewAll());
    }

    @Override
    public void receipt() {
        new WindowOpener(this).OpenDown(new Receipt_ViewAll());
    }

    @Override
    public void journal() {
        new WindowOpener(this).OpenDown(new Journals_ViewAll());
    }

    @Override
    public void creditNote() {
        // creditNote opens the accounts credit note list, while the POS-side crNote handler below
        // has an empty body.
        new WindowOpener(this).OpenDown(new CrNote_ViewAll());
    }

    @Override
    public void debitNote() {
        new WindowOpener(this).OpenDown(new DrNote_ViewAll());
    }

    @Override
    public void contra() {
       new WindowOpener(this).OpenDown(new Contra_ViewAll());
    }

    @Override
    public void quotation() {
        new WindowOpener(this).OpenDown(new Quot_Datewise());
    }

    @Override
    public void vchPayment() {
        
    }

    @Override
    public void vchReceipt() {
        
    }

    /**
     * Unlike debitNote, which opens the accounts voucher list, this opens the date-wise debit note
     * list from the dordatix POS package.
     */
    @Override
    public void drNote() {
        new WindowOpener(this).OpenDown(new DrNote_Datewise());
    }

    @Override
    public void crNote() {
        
    }

    @Override
    public void jobOrder() {
        new WindowOpener(this).OpenDown(new JO_Datewise());
    }

}
