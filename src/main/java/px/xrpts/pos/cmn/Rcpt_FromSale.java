/*
 * Sales with the receipts against them: row() gives each voucher its net, the amount received and
 * the balance, and NET, RECEIVED and BALANCE are totalled. The search field and the USER SUMMARY
 * button call subclass hooks, and opened() sets the headline and actions before loadData().
 */
package px.xrpts.pos.cmn;

import javax.swing.JButton;

import px.dordatix.db.models.pos.InvVoucherMaster;
import px.xrpts.cmn.Report;

/**
 * Sales of the period with what was received against each and the balance.
 */
public abstract class Rcpt_FromSale extends Report {

    public Rcpt_FromSale() {
        super("", true, "ID", "DATE", "NO", "PARTY", "NET", "RECEIVED", "BALANCE");
        ts.HideColumn(0);
        sums = new int[]{4, 5, 6};
        searchField(this::search);
        JButton summary = new JButton("USER SUMMARY");
        summary.addActionListener(e -> viewSummary());
        north.add(summary);
    }

    @Override
    protected void opened() {
        setHeadLine();
        setTableActions();
        loadData();
    }

    @Override
    protected Object[] row(InvVoucherMaster m) {
        // The balance is worked out here, e.g. net 500.0 with 350.0 received gives 150.0.
        return new Object[]{m.id, m.longDate, m.vchNo, m.ledgerName, m.net, m.received, m.net - m.received};
    }

    public abstract void setHeadLine();

    @Override
    public abstract void loadData();

    public abstract void search();

    public abstract void setTableActions();

    @Override
    public abstract void printReport();

    public abstract void viewSummary();
}
