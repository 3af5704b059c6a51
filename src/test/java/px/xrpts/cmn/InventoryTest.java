/*
 * Exercises the inventory forms and reports end to end: item and batch masters, stock movement and
 * closing stock, expiry, negative-stock and reorder lists, the stock journal, and spreadsheet
 * import and export. Each test starts from freshDb with PARA, whose starting stock works out to
 * 50. Forms are driven through set, which fills the inputs array by position and clicks Add.
 * Reports are read through row and after once open has seen the expected row count. Reports fill
 * in the background, so every read follows an await on a row count or a total label. The asserted
 * numbers follow from the vouchers each test writes.
 */
package px.xrpts.cmn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static px.Fixtures.*;

import com.dordatix.desktop.utils.files.Table_XLSExport;
import com.dordatix.desktop.utils.xtra.Duration;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.IntStream;

import javax.swing.*;

import org.apache.poi.ss.usermodel.*;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import px.dordatix.db.Db;
import px.dordatix.ui.inv.godown.Godown_List;
import px.dordatix.ui.inv.master.entr.*;
import px.dordatix.ui.inv.rol.ui.*;
import px.dordatix.ui.inv.stmts.Inv_Stmt_All_Items;
import px.dordatix.ui.inv.stock.ui.*;
import px.dordatix.ui.pos.entr.ui.StockJournal;
import px.medx.inv.expiry.*;
import px.medx.inv.master.entr.*;
import px.medx.inv.master.lists.*;
import px.medx.inv.reports.List_Of_MnfCompany;
import px.medx.inv.stock.ui.Closing_Stock;

import uiAction.win.WindowOpener;

class InventoryTest {

    long para;

    @BeforeEach
    void setUp() {
        freshDb();
        para = item("PARA", 50, 10, 5);
    }

    <T extends Report> T open(T r, int rows) throws Exception {
        // Each report gets its own desktop pane, so frames opened by one step never mix with the
        // next.
        new WindowOpener(new JDesktopPane()).OpenDown(r);
        await(() -> r.table.getRowCount() == rows);
        return r;
    }

    static List<Object> row(Report r, int i) {
        // Collects every column of row i in table order, so a whole row can be compared with one
        // list.
        return IntStream.range(0, r.table.getColumnCount()).mapToObj(c -> r.table.getValueAt(i, c)).toList();
    }

    /**
     * Text fields get the text, and any other input is treated as a combo box whose matching item
     * is selected, so the values must follow the form's input order.
     */
    static void set(MasterList m, String... v) {
        for (int i = 0; i < v.length; i++) {
            if (m.inputs[i] instanceof JTextField t) {
                t.setText(v[i]);
            } else {
                ((JComboBox<?>) m.inputs[i]).setSelectedItem(v[i]);
            }
        }
        m.Btn_Add.doClick();
    }

    static String after(Report r, String name) {
        // Scans the SOUTH panel for the label whose text equals name and returns the text of the
        // component after it; a missing name runs past the array end, and a non-label neighbour
        // fails the cast.
        Component[] c = ((JPanel) ((BorderLayout) r.getContentPane().getLayout()).getLayoutComponent(BorderLayout.SOUTH)).getComponents();
        int i = 0;
        while (!(c[i] instanceof JLabel l && l.getText().equals(name))) {
            i++;
        }
        return ((JLabel) c[i + 1]).getText();
    }

    @Test
    void itemFormsFeedTheFlagListsAndBatches() throws Exception {
        Mdx_InvMaster_Add add = open(new Mdx_InvMaster_Add(), 1);
        set(add, "MORPH", "", "", "AC", "OP", "NOS", "NOS", "", "", "12", "", "", "", "", "YES", "NO", "YES", "NO", "",
                "M1", "31-12-2030", "50", "40", "30", "5");
        // Adding MORPH brings the item table from 1 row to 2.
        await(() -> add.table.getRowCount() == 2);
        assertEquals("MORPH", row(open(new ItemList_All(), 2), 0).get(1));
        List_Of_MnfCompany m = open(new List_Of_MnfCompany(), 0);
        set(m, "AC");
        // Adding company AC shows one item under it, MORPH.
        await(() -> m.table.getRowCount() == 1 && m.table.getValueAt(0, 1).equals(1L));
        // Each of these flag lists holds MORPH only, not PARA.
        for (Report r : List.of(new ItemList_Narcotic(), new ItemList_ScheduleH(), new ItemList_Salt())) {
            assertEquals("MORPH", row(open(r, 1), 0).get(1));
        }
        // para + 1 is MORPH's id, which relies on ids being given out in sequence.
        Mdx_InvMaster_Update up = open(new Mdx_InvMaster_Update(para + 1), 2);
        assertEquals(List.of("MORPH", "YES", "31-12-2030", "40.0"), List.of(up.value(0), up.value(16), up.value(20), up.value(22)));
        ((JTextField) up.inputs[22]).setText("45");
        up.Btn_Add.doClick();
        // The saved form shows 45.0 back in input 22, and input 7, left empty on adding, reads
        // 1.0.
        assertEquals(List.of("45.0", "1.0"), List.of(up.value(22), up.value(7)));

        // Flag true with an empty batch number opens a blank batch form for PARA, and flag false
        // with B2 loads B2's values; editing those values leaves batch B1's price at 10.
        Update_BatchDetail2 nb = open(new Update_BatchDetail2(para, "", true), 1);
        set(nb, "B2", "01-01-2031", "30", "25", "20", "22");
        Update_BatchDetail2 cp = open(new Update_BatchDetail2(para, "B2", false), 2);
        assertEquals("25.0", cp.value(2));
        ((JTextField) cp.inputs[2]).setText("27");
        cp.Btn_Add.doClick();
        assertEquals(List.of("30.0", "27.0", 10.0), List.of(cp.value(1), cp.value(2), Db.num("SELECT price FROM batch WHERE batch_no = 'B1'")));
    }

    @Test
    void periodReportsCountMovementBeforeAndWithin(@TempDir Path dir) throws Exception {
        long sup = ledger("SUP", 5), asp = item("ASPIRIN", 4, 5, 0);
        Db.update("INSERT INTO inv_group(name, cat) VALUES ('TABS', FALSE)");
        Db.update("UPDATE item SET grp_id = 1");
        vch(3, day(2026, 4, 20), sup, para, 20, 8);
        vch(3, day(2026, 5, 4), sup, para, 30, 8);
        // The April purchase of 20 falls before the May period, and the May purchase of 30 and
        // sale of 10 fall inside it, so opening is 50 + 20 = 70 and closing is 70 + 30 − 10 = 90.
        vch(1, day(2026, 5, 9), 1, para, 10, 10, asp, 1, 5);
        Duration.setAppDuration(day(2026, 5, 1), day(2026, 5, 31));
        Stock_IO_Datewise io = open(new Stock_IO_Datewise(), 0);
        ((JComboBox<?>) io.north.getComponent(3)).setSelectedIndex(1);
        await(() -> io.table.getRowCount() == 2 && !after(io, "CLOSING").isEmpty());
        assertEquals(List.of("70 STRIP", "30 STRIP", "10 STRIP", "90 STRIP"),
                List.of(after(io, "OPENING"), after(io, "INWARD"), after(io, "OUTWARD"), after(io, "CLOSING")));
        // Runs the Ctrl+E action, which opens a Table_XLSExport frame on the same desktop; sheet
        // row 2 is the May 9 sale line, 10 strips for 105.00.
        io.getRootPane().getActionMap().get(KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_DOWN_MASK)).actionPerformed(null);
        File xls = dir.resolve("io.xls").toFile();
        ((Table_XLSExport) io.getDesktopPane().getAllFrames()[0]).write(xls);
        try (Workbook wb = WorkbookFactory.create(xls)) {
            assertEquals(List.of("09-05-2026", "1", "SALE", "CASH", "", "", "10 STRIP", "105.00"),
                    IntStream.range(0, 8).mapToObj(c -> wb.getSheetAt(0).getRow(2).getCell(c).getStringCellValue()).toList());
        }
        // PARA's quantities are valued at 8: 70 × 8 = 560, 30 × 8 = 240, 10 × 8 = 80 and 90 × 8 =
        // 720.
        assertEquals(List.of("PARA", "70.00", "30.00", "10.00", "90.00", "560.00", "240.00", "80.00", "720.00"), row(open(new Inv_Stmt_All_Items(), 2), 1));
        // The TABS group adds ASPIRIN's 4 opening units and 1 sold to PARA's figures, giving 74,
        // 30, 11 and 93.
        assertEquals(List.of("TABS", "74.00", "30.00", "11.00", "93.00"), row(open(new Stock_IO_Group(), 1), 0));

        set(open(new Change_OpeningStock(para), 1), "60");
        Closing_Stock cs = open(new Closing_Stock(), 2);
        assertEquals(List.of("PARA", "STRIP", "100.00", "8.00", "800.00"), row(cs, 1));
        assertEquals(" VALUE: 812.00    ", cs.lTotal.getText());
    }

    @Test
    void expiryNegativeAndReorderListsPickTheirRows() throws Exception {
        // Expiry dates are set relative to now: OLD and GONE one day past, NEAR 30 days ahead and
        // FAR 200 days ahead.
        long now = System.currentTimeMillis(), d = 86_400_000L;
        long old = item("OLD", 5, 10, 0), near = item("NEAR", 5, 10, 0), gone = item("GONE", 0, 10, 0), far = item("FAR", 15, 10, 0);
        Db.update("UPDATE batch SET expiry = CASE item_id WHEN ? THEN ? WHEN ? THEN ? WHEN ? THEN ? WHEN ? THEN ? ELSE expiry END",
                old, now - d, near, now + 30 * d, gone, now - d, far, now + 200 * d);
        Db.update("UPDATE item SET rol = 10, roq = 20 WHERE id IN (?, ?)", old, far);
        vch(3, day(2026, 1, 1), ledger("SUP", 5), old, 2, 8);
        // Selling 3 of GONE, which starts at 0, sends its stock below zero.
        vch(1, day(2026, 1, 2), 1, gone, 3, 10);
        // GONE is also expired but is absent, so the expiry list holds only OLD; NEAR is near
        // expiry, while FAR, 200 days out, is not.
        assertEquals("OLD", row(open(new Items_Expiry_All(), 1), 0).get(0));
        assertEquals("NEAR", row(open(new Items_NearExpiry(), 1), 0).get(0));
        // OLD's supplier is summarised with one item worth 56.00, the 5 + 2 = 7 units at 8.
        assertEquals(List.of("SUP", 1L, "56.00"), row(open(new Items_Expiry_Party_Summary(), 1), 0));
        assertEquals("GONE", row(open(new Negative_Stock(), 1), 0).get(0));
        // OLD at 7 is below its reorder level of 10 while FAR at 15 is not, and the
        // reorder-quantity list shows OLD's 7 with its reorder quantity of 20.
        assertEquals("OLD", row(open(new Reorder_Level(), 1), 0).get(0));
        assertEquals(List.of("OLD", "STRIP", "7.00", "20.00"), row(open(new Reorder_Qnty(), 1), 0));
    }

    @Test
    void stockJournalMovesStockBetweenGodowns() throws Exception {
        set(open(new Godown_List(), 1), "STORE");
        StockJournal j = open(new StockJournal(), 0);
        set(j, "PARA", "B1", "MAIN", "5", "OUT");
        set(j, "PARA", "B1", "STORE", "5", "IN");
        await(() -> j.table.getRowCount() == 2);
        ((JButton) j.north.getComponent(15)).doClick();
        assertEquals("SAVED NO 1", j.lTotal.getText());
        Closing_Stock_By_Godown g = open(new Closing_Stock_By_Godown(), 2);
        // MAIN keeps 50 − 5 = 45 and STORE holds 5.
        assertEquals(List.of(List.of("PARA", "MAIN", "45.00"), List.of("PARA", "STORE", "5.00")), List.of(row(g, 0), row(g, 1)));
    }

    @Test
    void importAddsGoodRowsAndExportWritesChosenColumns(@TempDir Path dir) throws Exception {
        File in = dir.resolve("items.xlsx").toFile(), xls = dir.resolve("out.xls").toFile();
        // Row 1 is a header, row 3 has no name and row 4 has text where a number belongs, so only
        // ASPIRIN is added and rows 3 and 4, counted from 1, are refused.
        Object[][] rows = {{"NAME"}, {"ASPIRIN", "NOS", 5, 12, 10, 8, 100}, {"", "NOS", 5}, {"BAD", "NOS", "x"}};
        try (Workbook wb = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(in)) {
            Sheet s = wb.createSheet();
            for (int r = 0; r < rows.length; r++) {
                for (int c = 0; c < rows[r].length; c++) {
                    // The first cell of each sheet row creates the row, and later cells reuse it.
                    Cell cell = (c == 0 ? s.createRow(r) : s.getRow(r)).createCell(c);
                    if (rows[r][c] instanceof String t) {
                        cell.setCellValue(t);
                    } else {
                        cell.setCellValue((Integer) rows[r][c]);
                    }
                }
            }
            wb.write(out);
        }
        Excel_Import x = new Excel_Import();
        x.read(in);
        assertEquals("ADDED 1, REFUSED ROWS [3, 4]", ((JLabel) ((BorderLayout) x.getContentPane().getLayout()).getLayoutComponent(BorderLayout.SOUTH)).getText());
        Closing_Stock cs = open(new Closing_Stock(), 2);
        // ASPIRIN's 100 units at 8.00 give 800.00.
        assertEquals(List.of("ASPIRIN", "NOS", "100.00", "8.00", "800.00"), row(cs, 0));
        // Exports only columns 0 and 4 under the headers ITEM and VALUE; PARA's 50 units at 8.00
        // give 400.00.
        new Table_XLSExport(cs.table, new String[]{"ITEM", "VALUE"}, new int[]{0, 4}).write(xls);
        try (Workbook wb = WorkbookFactory.create(xls)) {
            assertEquals(List.of("ITEM", "VALUE", "ASPIRIN", "800.00", "PARA", "400.00"), IntStream.range(0, 6)
                    .mapToObj(i -> wb.getSheetAt(0).getRow(i / 2).getCell(i % 2).getStringCellValue()).toList());
        }
    }
}
