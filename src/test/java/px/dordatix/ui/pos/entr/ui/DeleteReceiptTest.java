/*
 * Works the delete and receipt screens on one saved sale of 2 PARA at 10 with 5% tax, net 21.00,
 * checking the tables and the sale's balance.
 */
package px.dordatix.ui.pos.entr.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static px.Fixtures.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import px.dordatix.db.Db;
import px.dordatix.db.db.pos.vchmaster.VchMasterLoader;

class DeleteReceiptTest {

    long sale;

    @BeforeEach
    void setUp() {
        freshDb();
        long para = item("PARA", 10, 10, 5);
        sale = vch(1, day(2026, 5, 1), ledger("ALPHA", 4), para, 2, 10);
    }

    @Test
    void deleteRemovesTheVoucherAndItsLines() {
        new Delete(sale).Btn_Delete.doClick();
        // The sum is zero only when both the voucher and its lines are gone.
        assertEquals(0, Db.num("SELECT COUNT(*) FROM vch") + Db.num("SELECT COUNT(*) FROM vch_item"));
    }

    @Test
    void receiptLowersTheSaleBalance() {
        Entr_Receipt r = new Entr_Receipt(sale);
        // The sale's balance starts at its full net, 2×10 + 5% = 21.00.
        assertTrue(r.l_Sale.getText().contains("BALANCE 21.00"));
        r.tf_Amount.setText("15");
        r.Btn_Save.doClick();
        assertEquals(15.0, new VchMasterLoader().byId(sale).get().received, 1e-9);
        // Receiving 15 leaves 21 − 15 = 6.00, and the label updates at once.
        assertTrue(r.l_Sale.getText().contains("BALANCE 6.00"));
        // The receipt is saved as group 22 with ledger 1 as its second ledger.
        assertEquals(1.0, Db.num("SELECT ledger2_id FROM vch WHERE grp = 22"));
    }
}
