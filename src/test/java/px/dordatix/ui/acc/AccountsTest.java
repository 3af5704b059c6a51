/*
 * Opens the account, GST and sale reports on a May dataset and checks the figures they show. Setup
 * adds two items, customers ALPHA and BETA, supplier SUPP, sales, a purchase and a return, then
 * settles the 3 May sale by a receipt and the purchase in part by a payment, both against ledger
 * 1, and sets the app period to May. open waits until a screen's first table holds the expected
 * number of rows, row and total read displayed values, and enter runs the Enter binding on a
 * selected row.
 */
package px.dordatix.ui.acc;

import static java.awt.event.KeyEvent.VK_ENTER;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static px.Fixtures.*;

import com.dordatix.desktop.utils.xtra.Duration;

import java.awt.BorderLayout;
import java.awt.Container;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import px.accounts.v3ui.account.acref.ui.Creditors_Payable;
import px.accounts.v3ui.account.acref.ui.Debtors_Receivable;
import px.accounts.v3ui.account.ledger.ui.Trial_Balance;
import px.accounts.v3ui.account.voucher.payment.Payment_ViewAll;
import px.dordatix.db.Db;
import px.dordatix.db.db.pos.vchmaster.VchSave;
import px.dordatix.db.models.pos.InvVoucherMaster;
import px.dordatix.gst.ui.export.GSTExport;
import px.dordatix.gst.ui.gstr1.GSTR1_Dashboard;
import px.dordatix.gst.ui.gstr3b.GSTR3B_Dashboard;
import px.dordatix.gst.ui.pos.GST_Sales;
import px.dordatix.gst.ui.pos.GST_Summary;
import px.dordatix.ui.acc.ledger.LedgerStatement0;
import px.dordatix.ui.acc.ledger.Ledger_ViewAll;
import px.dordatix.ui.acc.pnl.PLAc_Summary;
import px.dordatix.ui.pos.drnote.ui.DrNote_Datewise;
import px.dordatix.ui.pos.entr.ui.DrNote;
import px.dordatix.ui.pos.itemR.ui.Sale_ItemGroup_Summary;
import px.dordatix.ui.pos.sale.ui.Sale_Item_Agewise;
import px.medx.pos.dbook.DayBook_Statistics;
import px.medx.pos.sale.S_Datewise;
import px.xrpts.cmn.Report;
import px.xrpts.inv.pnl.PNLStmt_Sales;

import uiAction.win.WindowOpener;

class AccountsTest {

    JDesktopPane desk = new JDesktopPane();
    long para, crocin, alpha, beta, supp;

    @BeforeEach
    void setUp() {
        freshDb();
        // item gives each a batch costing 0.8 of its price, which the profit figures below depend
        // on.
        para = item("PARA", 50, 10, 5);
        crocin = item("CROCIN", 50, 20, 12);
        alpha = ledger("ALPHA", 4);
        beta = ledger("BETA", 4);
        supp = ledger("SUPP", 5);
        Db.update("UPDATE ledger SET gstin = 'GST1' WHERE id = ?", alpha);
        Db.update("UPDATE item SET grp_id = ? WHERE id = ?", Db.update("INSERT INTO inv_group(name, cat) VALUES ('TABS', FALSE)"), para);
        vch(1, day(2026, 4, 20), alpha, para, 1, 10);
        long sale = vch(1, day(2026, 5, 3), alpha, para, 2, 10);
        vch(1, day(2026, 5, 4), beta, crocin, 1, 20);
        long purchase = vch(3, day(2026, 5, 5), supp, para, 10, 8);
        vch(2, day(2026, 5, 7), beta, para, 1, 10);
        // settle saves a voucher without lines, referring to the given voucher, with ledger 1 as
        // the second ledger and a fixed net.
        settle(22, alpha, sale, 21);
        settle(21, supp, purchase, 50);
        Duration.setAppDuration(day(2026, 5, 1), day(2026, 5, 31));
    }

    /**
     * The net is set directly here, since no lines exist to total it.
     */
    void settle(int grp, long party, long ref, double net) {
        InvVoucherMaster m = new InvVoucherMaster();
        m.vchGroup = grp;
        m.longDate = day(2026, 5, 8);
        m.ledgerId = party;
        m.ledger2Id = 1;
        m.refId = ref;
        m.net = net;
        new VchSave().save(m, List.of());
    }

    <T extends JInternalFrame> T open(T frame, int rows) throws Exception {
        new WindowOpener(desk).OpenDown(frame);
        // find takes the first JTable in depth-first order; the report screens load their rows in
        // the background, hence the wait.
        await(() -> find(frame, JTable.class).getRowCount() == rows);
        return frame;
    }

    static <T> T find(Container c, Class<T> k) {
        for (var x : c.getComponents()) {
            Object f = k.isInstance(x) ? x : x instanceof Container ? find((Container) x, k) : null;
            if (f != null) {
                return k.cast(f);
            }
        }
        return null;
    }

    List<Object> row(Report r, int row) {
        return IntStream.range(0, r.getTable().getColumnCount()).mapToObj(c -> r.getTable().getValueAt(row, c)).toList();
    }

    <T> T opened(Class<T> c) {
        return c.cast(Arrays.stream(desk.getAllFrames()).filter(c::isInstance).findFirst().orElse(null));
    }

    String total(Report r) {
        // Assumes the report's content pane uses BorderLayout with a JLabel in the south; anything
        // else fails the cast.
        return ((JLabel) ((BorderLayout) r.getContentPane().getLayout()).getLayoutComponent(BorderLayout.SOUTH)).getText();
    }

    void enter(JTable t, int row) {
        t.setRowSelectionInterval(row, row);
        // press runs the table's WHEN_FOCUSED binding directly, so the table does not need real
        // focus.
        press(t, VK_ENTER);
    }

    @Test
    void dayBookCountsEachKindAndOpensItsRegister() throws Exception {
        vch(6, day(2026, 5, 10), supp, para, 1, 8);
        DayBook_Statistics d = open(new DayBook_Statistics(), 18);
        // May sales are ALPHA's 2×10 + 5% = 21.00 and BETA's 1×20 + 12% = 22.40, so 43.40 from 2;
        // the April sale is outside the period.
        assertEquals(List.of("SALE", 2L, "43.40"), row(d, 0));
        assertEquals(List.of("SALE RETURN", 1L, "10.50"), row(d, 1));
        assertEquals(List.of("PAYMENT", 1L, "50.00"), row(d, 10));
        assertEquals(List.of("RECEIPT", 1L, "21.00"), row(d, 11));
        // Enter on a summary row opens its register, found on the desk by class.
        enter(d.getTable(), 0);
        await(() -> opened(S_Datewise.class).getTable().getRowCount() == 2);
        enter(d.getTable(), 10);
        await(() -> opened(Payment_ViewAll.class).getTable().getRowCount() == 1);
        // Row 5 is expected to open the list holding the group 6 voucher added above, and Enter
        // there opens the entry screen.
        enter(d.getTable(), 5);
        DrNote_Datewise n = opened(DrNote_Datewise.class);
        await(() -> n.getTable().getRowCount() == 1);
        enter(n.getTable(), 0);
        await(() -> opened(DrNote.class) != null);
    }

    @Test
    void ledgersFollowTheirVouchersAndTheTrialBalanceAgrees() throws Exception {
        Db.update("INSERT INTO ledger(name, grp, opening) VALUES ('BANK', 6, 5)");
        LedgerStatement0 s = open(new LedgerStatement0(), 3);
        assertEquals("ALPHA", find(s, JComboBox.class).getSelectedItem());
        // ALPHA's April sale of 1×10 + 5% = 10.50 becomes the opening balance of the May period,
        // and the 3 May sale of 21.00 raises it to 31.50.
        assertEquals(List.of("01-05-2026", "", "", "OPENING BALANCE", "0.00", "0.00", "10.50"), row(s, 0));
        assertEquals(List.of("03-05-2026", "SALE", 2L, "Sales", "21.00", "0.00", "31.50"), row(s, 1));
        // The receipt of 21 brings the running balance back to 10.50.
        assertEquals("10.50", row(s, 2).get(6));
        Ledger_ViewAll l = open(new Ledger_ViewAll(), 7);
        assertEquals(List.of("ALPHA", "Sundry Debtors", "10.50"), row(l, 0));
        // Ledger 1 is CASH: 21 received less 50 paid gives -29.00.
        assertEquals(List.of("CASH", "Cash-in-Hand", "-29.00"), row(l, 3));
        Trial_Balance t = open(new Trial_Balance(), 8);
        await(() -> total(t).contains("DEBIT: 111.40    CREDIT: 111.40"));
        Debtors_Receivable r = open(new Debtors_Receivable(), 2);
        // Only the April sale is still open for ALPHA: one voucher of 10.50.
        assertEquals(List.of("ALPHA", 1L, "10.50", "0.00", "10.50"), row(r, 0));
        // The purchase is 10×8 + 5% = 84.00, less the payment of 50 = 34.00.
        assertEquals(List.of("SUPP", 1L, "84.00", "50.00", "34.00"), row(open(new Creditors_Payable(), 1), 0));
        PLAc_Summary p = open(new PLAc_Summary(), 7);
        assertEquals(List.of("1192.00", "80.00", "0.00", "40.00", "10.00", "1248.00", "6.00"),
                IntStream.range(0, 7).mapToObj(i -> row(p, i).get(1)).toList());
    }

    @Test
    void gstSplitsTaxByRateAndTheReturnsAgree() throws Exception {
        GST_Sales g = open(new GST_Sales(), 2);
        // Tax of 1.00 at 5% on 20 is split into two equal halves of 0.50.
        assertEquals(List.of("03-05-2026", 2L, "ALPHA", "GST1", "20.00", "0.50", "0.50", "21.00"), row(g, 0));
        GST_Summary s = open(new GST_Summary(), 2);
        // At 5%, sales of 20 less the return of 10 leave 10.00 with 0.50 tax, against a purchase
        // of 80.00 with 4.00 tax, so 0.50 − 4.00 = -3.50.
        assertEquals(List.of("5.00", "10.00", "0.50", "80.00", "4.00", "-3.50"), row(s, 0));
        assertEquals(List.of("12.00", "20.00", "2.40", "0.00", "0.00", "2.40"), row(s, 1));
        GSTR3B_Dashboard b = open(new GSTR3B_Dashboard(), 3);
        assertEquals(List.of("30.00", "80.00", ""), IntStream.range(0, 3).mapToObj(i -> row(b, i).get(1)).toList());
        // Output tax 0.50 + 2.40 = 2.90 less input 4.00 gives -1.10, shown as two halves of -0.55.
        assertEquals(List.of("NET PAYABLE", "", "-0.55", "-0.55", "-1.10"), row(b, 2));
        GSTR1_Dashboard r = open(new GSTR1_Dashboard(), 1);
        assertEquals("20.00", row(r, 0).get(4));
        find(r, JComboBox.class).setSelectedIndex(1);
        // Changing the combo reloads in the background, so the check waits for the new rows.
        await(() -> List.of("12.00", "20.00", "1.20", "1.20", "22.40").equals(row(r, 0)));
        find(r, JComboBox.class).setSelectedIndex(2);
        await(() -> r.getTable().getRowCount() == 1 && "10.00".equals(row(r, 0).get(4)));
        GSTExport x = new GSTExport();
        new WindowOpener(desk).OpenDown(x);
        File f = File.createTempFile("gstr1", ".xls");
        find(x, JFileChooser.class).setSelectedFile(f);
        // Approving the selection writes the workbook; Apache POI then reads its sheets back.
        find(x, JFileChooser.class).approveSelection();
        try (HSSFWorkbook wb = new HSSFWorkbook(new java.io.FileInputStream(f))) {
            assertEquals("ALPHA", wb.getSheet("B2B").getRow(1).getCell(2).getStringCellValue());
            assertEquals(40.0, wb.getSheet("HSN").getRow(1).getCell(2).getNumericCellValue(), 1e-9);
        }
    }

    @Test
    void saleReportsGroupAndAge() throws Exception {
        Sale_ItemGroup_Summary g = open(new Sale_ItemGroup_Summary(), 2);
        // CROCIN has no group and shows as "-"; TABS holds PARA's 3 May sale of 2 for 21.00.
        assertEquals(List.of(List.of("-", "1.00", "22.40"), List.of("TABS", "2.00", "21.00")), List.of(row(g, 0), row(g, 1)));
        Sale_Item_Agewise a = open(new Sale_Item_Agewise(), 2);
        assertEquals(List.of("PARA", "2.00", "1.00", "0.00", "0.00"), row(a, 1));
        // A sale dated now, with the period stretched 200 days past today, puts sales at different
        // ages for the second agewise check.
        vch(1, System.currentTimeMillis(), beta, crocin, 3, 20);
        Duration.setAppDuration(day(2026, 5, 1), System.currentTimeMillis() + 200 * 86_400_000L);
        a = open(new Sale_Item_Agewise(), 2);
        assertEquals(List.of("CROCIN", "3.00", "0.00", "0.00", "1.00"), row(a, 0));
        PNLStmt_Sales p = open(new PNLStmt_Sales(), 2);
        // Cost per strip is 0.8×10 = 8, so 2 strips cost 16.00 against sales of 20.00, a profit of
        // 4.00 and 20.00 per cent of sales.
        assertEquals(List.of("PARA", "2.00", "20.00", "16.00", "4.00", "20.00"), row(p, 1));
    }
}
