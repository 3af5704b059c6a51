package px.xrpts.pos.cmn;

import java.awt.event.KeyEvent;

import px.dordatix.db.models.pos.InvVoucherMaster;
import px.xrpts.cmn.Report;

import uiAction.table.TableKeysAction;

/**
 * The vouchers of one kind in the period summed by party; Enter, I and L go to the subclass.
 */
public abstract class PartySummary extends Report {

    public PartySummary() {
        super("", true, "LEDGER ID", "PARTY", "VOUCHERS", "GROSS", "DISCOUNT", "TAX", "NET");
        ts.HideColumn(0);
        sums = new int[]{3, 4, 5, 6};
    }

    @Override
    protected void opened() {
        setHeadLine();
        TableKeysAction tKey = new TableKeysAction(table);
        tKey.onENTER(this::tblKeyENTER);
        tKey.onI(this::tblKeyI);
        tKey.onKey(KeyEvent.VK_L, this::tblKeyL);
        loadData();
    }

    @Override
    protected Object[] row(InvVoucherMaster m) {
        // Order follows the seven headers; count goes under VOUCHERS, which is not among the
        // summed columns.
        return new Object[]{m.ledgerId, m.ledgerName, m.count, m.gross, m.discount, m.tax, m.net};
    }

    public abstract void setHeadLine();

    @Override
    public abstract void loadData();

    @Override
    public abstract void printReport();

    public abstract void tblKeyENTER();

    public abstract void tblKeyI();

    public abstract void tblKeyL();
}
