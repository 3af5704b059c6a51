/*
 * Day book of the period: rows() runs one count-and-sum query per voucher group in GRP and labels
 * each row from NAME at the same index. Enter stores the picker period as the application period
 * through Duration, then runs the entry of hooks at the selected row's index. Table row i, GRP[i],
 * NAME[i] and hooks[i] therefore have to stay in step.
 */
package px.xrpts.pos.dbook;

import com.dordatix.desktop.utils.xtra.Duration;

import java.util.ArrayList;
import java.util.List;

import px.dordatix.db.Db;
import px.dordatix.db.models.pos.VchGroup;
import px.xrpts.cmn.Report;

import uiAction.table.TableKeysAction;

/**
 * The day book: one row a voucher kind with its count and amount in the period. Enter sets the
 * period as the application's and calls the kind's hook.
 */
public abstract class DayBook_Stastics extends Report {

    /**
     * This order fixes the table's row order; NAME and hooks follow it index for index.
     */
    static final int[] GRP = {VchGroup.SALE, VchGroup.SALE_RETURN, VchGroup.PURCHASE, VchGroup.GRN, VchGroup.PURCHASE_RETURN,
        VchGroup.DEBIT_NOTE, VchGroup.CHALLAN, VchGroup.SALE_ORDER, VchGroup.PURCHASE_ORDER, VchGroup.JOB_ORDER, VchGroup.PAYMENT,
        VchGroup.RECEIPT, VchGroup.JOURNAL, VchGroup.CONTRA, VchGroup.QUOTATION, VchGroup.PROFORMA, VchGroup.CREDIT_NOTE_AC,
        VchGroup.DEBIT_NOTE_AC};
    static final String[] NAME = {"SALE", "SALE RETURN", "PURCHASE", "GRN", "PURCHASE RETURN", "DEBIT NOTE", "CHALLAN",
        "SALE ORDER", "PURCHASE ORDER", "JOB ORDER", "PAYMENT", "RECEIPT", "JOURNAL", "CONTRA", "QUOTATION", "PROFORMA",
        "CREDIT NOTE (ACCOUNTS)", "DEBIT NOTE (ACCOUNTS)"};
    /**
     * An instance field, so the method references bind to this frame; hooks[i] serves the row for
     * GRP[i].
     */
    final Runnable[] hooks = {this::sales, this::sr, this::purchase, this::grn, this::pr, this::drNote, this::chln, this::so,
        this::po, this::jobOrder, this::payment, this::receipt, this::journal, this::contra, this::quotation, this::pi,
        this::creditNote, this::debitNote};

    public DayBook_Stastics() {
        super("DAY BOOK", true, "VOUCHER", "COUNT", "AMOUNT");
        // Only COUNT is totalled.
        sums = new int[]{1};
        new TableKeysAction(table).onENTER(() -> {
            long[] p = getPeriod();
            // Stored first so that the hook, and any report it opens whose pickers start from
            // Duration, sees this period.
            Duration.setAppDuration(p[0], p[1]);
            // The row index picks the hook; rows() adds rows in GRP order and no sorting is set,
            // so index i stands for GRP[i].
            hooks[table.getSelectedRow()].run();
        });
    }

    @Override
    protected List<Object[]> rows() {
        long[] p = getPeriod();
        List<Object[]> rows = new ArrayList<>();
        for (int i = 0; i < GRP.length; i++) {
            // COUNT returns exactly one row even for a group with no vouchers, so get(0) is there,
            // and COALESCE makes the amount 0 instead of null.
            Object[] r = Db.rows("SELECT COUNT(*), COALESCE(SUM(net), 0) FROM vch WHERE grp = ? AND dt BETWEEN ? AND ?", GRP[i],
                    p[0], p[1]).get(0);
            // Count and sum go into the row as the database returns them; fill() formats the sum
            // only when it is a Double or a BigDecimal.
            rows.add(new Object[]{NAME[i], r[0], r[1]});
        }
        return rows;
    }

    public abstract void sales();

    public abstract void purchase();

    public abstract void grn();

    public abstract void pr();

    public abstract void pe();

    public abstract void chln();

    public abstract void so();

    public abstract void sr();

    public abstract void pi();

    public abstract void po();

    public abstract void prod();

    public abstract void cons();

    public abstract void sout();

    public abstract void sin();

    public abstract void lost();

    public abstract void adjustmentI();

    public abstract void adjustmentO();

    public abstract void payment();

    public abstract void receipt();

    public abstract void journal();

    public abstract void creditNote();

    public abstract void debitNote();

    public abstract void contra();

    public abstract void quotation();

    public abstract void vchPayment();

    public abstract void vchReceipt();

    public abstract void drNote();

    public abstract void crNote();

    public abstract void jobOrder();
}
