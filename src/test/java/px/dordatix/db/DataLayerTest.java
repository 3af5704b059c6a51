/*
 * Checks the data layer directly on a new in-memory database holding two group 4 ledgers and one
 * item PARA with opening 10, price 10 and tax 5: document lists by period and search, a monthly
 * summary, stock totals, the text form of stock, and preference storage with its change emission.
 */
package px.dordatix.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static px.Fixtures.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import px.dordatix.db.db.inv.master.InvMinList;
import px.dordatix.db.db.inv.stock.StockIO_Sum;
import px.dordatix.db.db.pos.purchase.PurchaseList;
import px.dordatix.db.db.pos.sale.SalesList;
import px.dordatix.db.db.pos.vchmaster.VchMasterLoader;
import px.dordatix.db.db.xtra.prefs.Preference;
import px.dordatix.db.models.data.PrefObserver;
import px.dordatix.db.models.inv.StockFactory;
import px.dordatix.db.models.xtra.AppPreference;

class DataLayerTest {

    long party, other, item;

    @BeforeEach
    void setUp() {
        freshDb();
        party = ledger("ALPHA", 4);
        other = ledger("BETA", 4);
        item = item("PARA", 10, 10, 5);
    }

    @Test
    void documentListKeepsItsGroupAndPeriodAndSearchMatches() {
        // The June voucher is outside the period and the group 3 voucher is not a sales document,
        // so only this one is listed.
        long may = vch(1, day(2026, 5, 3), party, item, 2, 10);
        vch(1, day(2026, 6, 3), other, item, 1, 10);
        vch(3, day(2026, 5, 4), party, item, 5, 8);
        var list = new SalesList().byDate(day(2026, 5, 1), day(2026, 5, 31)).get();
        assertEquals(1, list.size());
        assertEquals(may, list.get(0).id);
        // Two at 10 gives 20, plus tax at the item's 5 gives 21.
        assertEquals(21.0, list.get(0).net, 1e-9);
        assertEquals("BETA", new SalesList().search("bet").get().get(0).ledgerName);
        // The only group 3 voucher belongs to ALPHA, and the search matches its name from the
        // lowercase start "alp".
        assertEquals(1, new PurchaseList().search("alp").get().size());
        // Both parties sold to within the fiscal year appear, ALPHA first.
        var parties = new SalesList().partySummary(day(2026, 4, 1), day(2027, 3, 31)).get();
        assertEquals(List.of("ALPHA", "BETA"), List.of(parties.get(0).ledgerName, parties.get(1).ledgerName));
    }

    @Test
    void companyRowSurvivesAReopen() {
        // A fixed name with DB_CLOSE_DELAY=-1 keeps the in-memory database alive between opens, so
        // the second open must keep the edited company row rather than reset it.
        String url = "jdbc:h2:mem:reopen;DB_CLOSE_DELAY=-1";
        Db.open(url);
        Db.update("UPDATE company SET name = 'RAM MEDICAL' WHERE id = 1");
        Db.open(url);
        assertEquals("RAM MEDICAL", Db.str("SELECT LISTAGG(name) FROM company"));
    }

    @Test
    void monthlySummaryTotalsAMonth() {
        vch(1, day(2026, 5, 3), party, item, 2, 10);
        vch(1, day(2026, 5, 30), other, item, 1, 10, item, 1, 20);
        vch(1, day(2026, 6, 1), other, item, 1, 10);
        var m = new VchMasterLoader().byDatewiseSummary(day(2026, 5, 1), day(2026, 5, 31), 1).get();
        // Only the two May vouchers count: gross 2×10 + (1×10 + 1×20) = 50, tax 5% of 50 = 2.5,
        // net 52.5.
        assertEquals(2, m.count);
        assertEquals(50.0, m.gross, 1e-9);
        assertEquals(2.5, m.tax, 1e-9);
        assertEquals(52.5, m.net, 1e-9);
    }

    @Test
    void stockIsOpeningPlusInwardLessOutward() {
        vch(3, day(2026, 5, 1), party, item, 5, 8);
        vch(1, day(2026, 5, 10), other, item, 3, 10);
        vch(25, day(2026, 5, 11), other, item, 4, 10);
        // Expected 12 is opening 10 plus the 5 bought less the 3 sold; the group 25 voucher of 4
        // is expected to leave stock unchanged.
        assertEquals(12.0, new InvMinList().all().get(0).stock, 1e-9);
        // Up to 5 May only the purchase of 5 on 1 May falls in range.
        assertEquals(5.0, new StockIO_Sum().getTotalIO(item, 0, day(2026, 5, 5)), 1e-9);
    }

    @Test
    void strStockSplitsIntoUnitAndAlternateUnit() {
        // With 10 TAB to a STRIP, 2.5 is 2 whole strips and 0.5×10 = 5 tabs; a whole number drops
        // the TAB part, and a conversion of 1 keeps the decimal with a single unit.
        assertEquals("2 STRIP 5 TAB", StockFactory.getStrStock(2.5, 10, 0, "STRIP", "TAB"));
        assertEquals("-0 STRIP 3 TAB", StockFactory.getStrStock(-0.3, 10, 0, "STRIP", "TAB"));
        assertEquals("4 STRIP", StockFactory.getStrStock(4, 10, 0, "STRIP", "TAB"));
        assertEquals("1.5 NOS", StockFactory.getStrStock(1.5, 1, 0, "NOS", "NOS"));
    }

    @Test
    void preferenceIsBlankUntilSavedAndSavingEmits() {
        // An unsaved key reads as an empty string, not null.
        assertEquals("", Preference.getValue(2009));
        List<ArrayList<AppPreference>> seen = new ArrayList<>();
        var d = PrefObserver.get().getPub().subscribe(seen::add);
        Preference.save(2009, "YES");
        d.dispose();
        assertEquals("YES", Preference.getValue(2009));
        // One save must emit exactly once, carrying the saved value.
        assertEquals(1, seen.size());
        assertEquals("YES", seen.get(0).get(0).value);
    }
}
