/*
 * Drives the sale, purchase and counter-sale entry windows the way a user would: it types into the
 * search and quantity fields, presses Enter, saves, and then checks stock, voucher lists and saved
 * lines in the database. Each test starts from the database that setUp rebuilds with freshDb,
 * holding two items, PARA and ASPIRIN. PARA's id is kept for the scheme-price test. The static
 * helpers addLine and save follow the order of calls a voucher needs: pick the item, enter its
 * quantity, then choose the party and save.
 */
package px.medx.pos.entr.ui;

import static java.awt.event.KeyEvent.VK_ENTER;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static px.Fixtures.*;

import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import px.dordatix.db.Db;
import px.dordatix.db.db.inv.master.InvMinList;
import px.dordatix.db.db.pos.sale.SalesList;
import px.dordatix.db.db.xtra.prefs.Preference;

class EntryTest {

    long para;

    @BeforeEach
    void setUp() {
        freshDb();
        para = item("PARA", 10, 10, 5);
        item("ASPIRIN", 0, 4, 0);
    }

    /** Types the item, picks it with Enter and enters the quantity as a user would. */
    static void addLine(MedxEntr e, String item, String qnty) {
        e.tf_search.setText(item);
        press(e.tf_search, VK_ENTER);
        ((JTextField) e.itemEntry.getTF_Qnty()).setText(qnty);
        press(e.itemEntry.getTF_Qnty(), VK_ENTER);
    }

    /**
     * Selects the party and clicks save, then takes the highest voucher id as the one just
     * written, which holds only while ids rise with each insert.
     */
    static long save(MedxEntr e, String party) {
        e.cb_Party.setSelectedItem(party);
        e.Btn_SaveVch.doClick();
        return (long) Db.num("SELECT MAX(id) FROM vch");
    }

    /**
     * Reads PARA's stock from the first search hit; a search that returns nothing would throw.
     */
    double stock() {
        return new InvMinList().search("PARA").get(0).stock;
    }

    @Test
    void saleLowersStockAndIsListedByDate() {
        MedxEntr_S e = new MedxEntr_S();
        addLine(e, "PARA", "4");
        addLine(e, "ASPIRIN", "1");
        assertEquals(2, e.model.getRowCount());
        long id = save(e, "ALPHA");
        // Selling 4 leaves 6, and the net of 46.00 matches PARA's 4 at 10 with 5% added (42) plus
        // 1 ASPIRIN at 4.
        assertEquals(6.0, stock(), 1e-9);
        var list = new SalesList().byDate(0, Long.MAX_VALUE).get();
        assertEquals(id, list.get(0).id);
        assertEquals(46.0, list.get(0).net, 1e-9);
        assertEquals("ALPHA", list.get(0).ledgerName);
        // Saving clears the window's lines, ready for the next voucher.
        assertEquals(0, e.lines.size());
    }

    @Test
    void purchaseRaisesStock() {
        MedxEntr_P e = new MedxEntr_P();
        addLine(e, "PARA", "5");
        save(e, "SUPPLIER");
        // Buying 5 raises PARA's stock from 10 to 15, and the party named on save is expected in
        // ledger group 5.
        assertEquals(15.0, stock(), 1e-9);
        assertEquals(5, (int) Db.num("SELECT grp FROM ledger WHERE name = 'SUPPLIER'"));
    }

    @Test
    void openedByIdShowsItsLinesAndSavesAChange() {
        MedxEntr_S e = new MedxEntr_S();
        addLine(e, "PARA", "4");
        addLine(e, "ASPIRIN", "2");
        long id = save(e, "ALPHA");
        // Opening by id reloads the saved voucher's lines and party into a new window.
        MedxEntr_S open = new MedxEntr_S(id);
        assertEquals(2, open.model.getRowCount());
        assertEquals("PARA", open.model.getValueAt(0, 0));
        assertEquals("ALPHA", open.cb_Party.getSelectedItem());
        // Enter on a table row brings that line back into the item entry; setting its quantity to
        // 1 and saving turns the sale of 4 into 1, so stock goes from 6 back up to 9.
        open.table.setRowSelectionInterval(0, 0);
        press(open.table, VK_ENTER);
        ((JTextField) open.itemEntry.getTF_Qnty()).setText("1");
        press(open.itemEntry.getTF_Qnty(), VK_ENTER);
        open.Btn_SaveVch.doClick();
        assertEquals(9.0, stock(), 1e-9);
        assertEquals(2, new MedxEntr_S(id).lines.size());
        // A single row in vch shows that the save rewrote the opened voucher instead of adding a
        // second one.
        assertEquals(1, (int) Db.num("SELECT COUNT(*) FROM vch"));
    }

    @Test
    void alternateUnitAndTaxInclusivePricesAreKeptPerMainUnitWithoutTax() {
        // Preference 2001 set to YES makes entered prices include tax.
        Preference.save(2001, "YES");
        MedxEntr_S e = new MedxEntr_S();
        e.tf_search.setText("PARA");
        press(e.tf_search, VK_ENTER);
        e.itemEntry.getcbox_Unit().setSelectedIndex(1);
        // Index 1 of the unit box is the alternate unit, priced 1.05 with tax; 5 of them are
        // stored as 0.5 main units at 10.00 without tax, with an amount of 5 × 1.05 = 5.25.
        assertEquals("1.05", e.itemEntry.gettf_Price().getText());
        ((JTextField) e.itemEntry.getTF_Qnty()).setText("5");
        e.itemEntry.saveLine(-1);
        assertEquals(0.5, e.lines.get(0).qnty, 1e-9);
        assertEquals(10.0, e.lines.get(0).price, 1e-9);
        assertEquals(5.25, e.lines.get(0).amount, 1e-9);
    }

    @Test
    void setPriceTakesAPositiveSchemePriceAndDividesForTheAlternateUnit() {
        long scheme = Db.update("INSERT INTO scheme(name) VALUES ('WHOLESALE')");
        Db.update("INSERT INTO scheme_price VALUES (?, ?, 8)", scheme, para);
        // Preference 2003 holds the id of the price scheme the entry window uses.
        Preference.save(2003, String.valueOf(scheme));
        MedxEntr_S e = new MedxEntr_S();
        e.tf_search.setText("PARA");
        press(e.tf_search, VK_ENTER);
        assertEquals("8.00", e.itemEntry.gettf_Price().getText());
        e.itemEntry.getcbox_Unit().setSelectedIndex(1);
        // The scheme price of 8 is divided by 10 for the alternate unit, giving 0.80; ASPIRIN has
        // no scheme row and keeps its own price of 4.00.
        assertEquals("0.80", e.itemEntry.gettf_Price().getText());
        e.tf_search.setText("ASPIRIN");
        press(e.tf_search, VK_ENTER);
        assertEquals("4.00", e.itemEntry.gettf_Price().getText());
    }

    @Test
    void counterSaleAddsAPickedItemAtOnceToCash() {
        // The counter-sale window adds a line of quantity 1 as soon as an item is picked, and it
        // saves to ledger 1 without a party being chosen.
        MedxEntr_S2 e = new MedxEntr_S2();
        e.tf_search.setText("PARA");
        press(e.tf_search, VK_ENTER);
        assertEquals(1.0, e.lines.get(0).qnty, 1e-9);
        e.Btn_SaveVch.doClick();
        assertEquals(1L, new SalesList().byDate(0, Long.MAX_VALUE).get().get(0).ledgerId);
    }
}
