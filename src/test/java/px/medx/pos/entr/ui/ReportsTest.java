/*
 * Opens the sale, purchase, order, return, challan and receipt reports in a desktop pane and
 * checks their rows, totals, drill-downs, printing and background loading against fixed vouchers.
 * setUp writes five vouchers of several groups across May and June 2026 and sets the app period to
 * May, so each report sees only its own group and dates. Reports load in the background, so open
 * shows a frame and then waits until the expected row count and a non-blank total label appear.
 * Drill-down tests find the frame a row opened by its class among the pane's frames.
 */
package px.medx.pos.entr.ui;

import static java.awt.event.KeyEvent.VK_ENTER;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static px.Fixtures.*;

import com.dordatix.desktop.print.preview.ui.Print_JTable;
import com.dordatix.desktop.utils.xtra.Duration;

import java.awt.BorderLayout;
import java.util.Arrays;
import java.util.List;

import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JTable;

import net.sf.jasperreports.engine.JRPrintText;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import px.medx.pos.challan.*;
import px.medx.pos.purchase.*;
import px.medx.pos.purchaseO.*;
import px.medx.pos.purchaseR.*;
import px.medx.pos.quotation.Quot_Datewise;
import px.medx.pos.sale.*;
import px.medx.pos.saleO.*;
import px.medx.pos.saleR.*;
import px.dordatix.db.db.pos.vchmaster.VchSave;
import px.dordatix.db.models.pos.InvVoucherMaster;
import px.xrpts.cmn.Report;
import px.xrpts.pos.cmn.Item_Summary;

import uiAction.win.WindowOpener;

class ReportsTest {

    JDesktopPane desk = new JDesktopPane();
    long para, crocin, alpha, beta, maySale;

    @BeforeEach
    void setUp() {
        freshDb();
        para = item("PARA", 50, 10, 5);
        crocin = item("CROCIN", 50, 20, 0);
        alpha = ledger("ALPHA", 4);
        beta = ledger("BETA", 4);
        // The S_ reports read the group 1 sales, while SO_PartySummary shows only the group 9
        // voucher; the June sale lies outside the May period.
        maySale = vch(1, day(2026, 5, 3), alpha, para, 2, 10, crocin, 1, 20);
        vch(1, day(2026, 5, 20), beta, para, 1, 10);
        vch(1, day(2026, 6, 2), beta, crocin, 3, 20);
        vch(3, day(2026, 5, 4), alpha, para, 10, 8);
        vch(9, day(2026, 5, 5), beta, para, 7, 10);
        Duration.setAppDuration(day(2026, 5, 1), day(2026, 5, 31));
    }

    <T extends Report> T open(T frame, int rows) throws Exception {
        new WindowOpener(desk).OpenDown(frame);
        await(() -> frame.getTable().getRowCount() == rows && !total(frame).isBlank());
        return frame;
    }

    /**
     * Reads the label in the SOUTH slot of the frame's BorderLayout; a frame without a JLabel
     * there fails the cast.
     */
    String total(Report r) {
        return ((JLabel) ((BorderLayout) r.getContentPane().getLayout()).getLayoutComponent(BorderLayout.SOUTH)).getText();
    }

    Object cell(Report r, int row, int col) {
        return r.getTable().getValueAt(row, col);
    }

    void enter(JTable t, int row) {
        t.setRowSelectionInterval(row, row);
        press(t, VK_ENTER);
    }

    <T> T opened(Class<T> c) {
        // Returns the first desk frame of that class and throws NoSuchElementException when the
        // drill-down opened none.
        return c.cast(Arrays.stream(desk.getAllFrames()).filter(c::isInstance).findFirst().get());
    }

    @Test
    void datewiseListsThePeriodSearchesAndOpensTheVoucher() throws Exception {
        S_Datewise d = open(new S_Datewise(), 2);
        assertEquals("ALPHA", cell(d, 0, 4));
        // The 51.50 net is ALPHA's 41.00 plus BETA's 10.50 for May.
        assertTrue(total(d).contains("NET: 51.50"));
        d.search("beta");
        // Searching for beta also brings in the June sale, shown in row 1, which opens with its
        // single line.
        await(() -> d.getTable().getRowCount() == 2 && "02-06-2026".equals(cell(d, 1, 1)));
        enter(d.getTable(), 1);
        assertEquals(1, opened(MedxEntr_S.class).lines.size());
    }

    @Test
    void monthlySummaryTotalsEachMonthAndOpensItsDatewise() throws Exception {
        S_MonthlySummary m = new S_MonthlySummary();
        new WindowOpener(desk).OpenDown(m);
        // Row 12 totals May's 51.50 in row 1 and June's 60.00 in row 2, giving 111.50; waiting on
        // that cell makes sure loading finished.
        await(() -> "111.50".equals(cell(m, 12, 5)));
        assertEquals("2", String.valueOf(cell(m, 1, 1)));
        assertEquals("51.50", cell(m, 1, 5));
        assertEquals("60.00", cell(m, 2, 5));
        enter(m.getTable(), 2);
        // Enter on the June row moves the app period to start 36,000,000 ms before June 1 and
        // opens the datewise report.
        assertEquals(day(2026, 6, 1) - 36_000_000L, Duration.getAppDuration()[0]);
        opened(S_Datewise.class);
    }

    @Test
    void partySummaryKeepsToItsOwnKind() throws Exception {
        S_PartySummary p = open(new S_PartySummary(), 2);
        // Only the two May sales appear, with ALPHA first at 41.00, while the sale-order summary
        // shows BETA's 73.50 alone.
        assertEquals("41.00", cell(p, 0, 6));
        SO_PartySummary so = open(new SO_PartySummary(), 1);
        assertEquals("BETA", cell(so, 0, 1));
        assertEquals("73.50", cell(so, 0, 6));
        // A group 10 voucher added here appears only in the purchase-order summary, as 4 × 20 =
        // 80.00.
        vch(10, day(2026, 5, 7), beta, crocin, 4, 20);
        PO_PartySummary po = open(new PO_PartySummary(), 1);
        assertEquals(List.of("BETA", "80.00"), List.of(cell(po, 0, 1), cell(po, 0, 6)));
    }

    @Test
    void itemSummaryOpensTheItemsDetail() throws Exception {
        S_ItemSummary s = open(new S_ItemSummary(), 2);
        assertEquals("PARA", cell(s, 1, 1));
        // PARA sold 2 + 1 = 3 in May, for 21.00 + 10.50 = 31.50.
        assertEquals("3.00", cell(s, 1, 2));
        assertEquals("31.50", cell(s, 1, 3));
        enter(s.getTable(), 1);
        S_ItemDetail d = opened(S_ItemDetail.class);
        await(() -> d.getTable().getRowCount() == 2);
        assertEquals("2 STRIP", cell(d, 0, 7));
        // This is a group 7 challan for PARA; Enter on its detail row opens the challan entry
        // window holding that voucher's id.
        long challan = vch(7, day(2026, 5, 6), beta, para, 1, 10);
        C_ItemDetail c = open(new C_ItemDetail(para, day(2026, 5, 1), day(2026, 5, 31)), 1);
        enter(c.getTable(), 0);
        assertEquals(challan, opened(MedxEntr_C.class).id);
    }

    @Test
    void receiptsShowTheBalanceAndTotalByUser() throws Exception {
        InvVoucherMaster r = new InvVoucherMaster();
        r.vchGroup = 22;
        r.longDate = day(2026, 5, 10);
        r.ledgerId = alpha;
        // refId ties this receipt of 20 to the May sale to ALPHA.
        r.refId = maySale;
        r.net = 20;
        new VchSave().save(r, List.of());
        S_RcptDetails d = open(new S_RcptDetails(), 2);
        // Row 0 shows the 20.00 received and the 21.00 left of the 41.00 sale, and the report
        // balance of 31.50 is 51.50 less 20.00.
        assertEquals(List.of("20.00", "21.00"), List.of(cell(d, 0, 5), cell(d, 0, 6)));
        assertTrue(total(d).contains("BALANCE: 31.50"));
        S_RcptUserSummary u = open(new S_RcptUserSummary(), 1);
        assertEquals(List.of("ADMIN", 1L, "20.00"), List.of(cell(u, 0, 0), cell(u, 0, 1), cell(u, 0, 2)));
    }

    @Test
    void reportLoadsLeaveNoThreadBehind() throws Exception {
        long f = day(2026, 5, 1), t = day(2026, 5, 31);
        for (Report r : List.of(new P_Datewise(), new PO_Datewise(), new PR_Datewise(), new C_Datewise(), new SO_Datewise(), new SR_Datewise(),
                new Quot_Datewise(), new S_Datewise(), new P_PartySummary(), new PO_PartySummary(), new PR_PartySummary(), new C_PartySummary(),
                new SO_PartySummary(), new SR_PartySummary(), new S_PartySummary(), new S_RcptDetails(), new S_RcptSummary(),
                new P_ItemDetail(para, f, t), new PO_ItemDetail(para, f, t), new PR_ItemDetail(para, f, t), new C_ItemDetail(para, f, t),
                new SO_ItemDetail(para, f, t), new SR_ItemDetail(para, f, t), new S_ItemDetail(para, f, t))) {
            new WindowOpener(desk).OpenDown(r);
            r.loadData();
        }
        // Every report is opened and then loaded a second time; the test passes once no thread
        // with the executor default name prefix pool- remains.
        await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(th -> th.getName().startsWith("pool-")));
    }

    @Test
    void returnItemSummariesPrintUnderTheirOwnTitle() throws Exception {
        vch(2, day(2026, 5, 8), beta, para, 1, 10);
        vch(5, day(2026, 5, 9), alpha, para, 1, 8);
        for (Item_Summary s : List.of(new SR_ItemSummary(), new PR_ItemSummary())) {
            // Group 2 and group 5 vouchers feed the sale-return and purchase-return summaries;
            // each print opens a Print_JTable frame whose first printed text must be that
            // summary's own title.
            open(s, 1).print();
            Print_JTable pt = (Print_JTable) desk.getAllFrames()[0];
            assertEquals(s.getTitle(), ((JRPrintText) pt.print.getPages().get(0).getElements().get(0)).getFullText());
        }
    }

    @Test
    void printFillsTheReportFromTheTable() throws Exception {
        S_Datewise d = open(new S_Datewise(), 2);
        Print_JTable pt = new Print_JTable("SALES", "info/print/pos_datewise.jasper", d.printMap("SALES REPORT"), d.getTable());
        var texts = pt.print.getPages().get(0).getElements().stream().map(e -> ((JRPrintText) e).getFullText()).toList();
        // The filled page must carry the title passed through printMap, the PARTY header, both
        // parties and ALPHA's 41.00.
        assertTrue(texts.containsAll(List.of("SALES REPORT", "PARTY", "ALPHA", "BETA", "41.00")));
    }
}
