/*
 * Saves a voucher head and its lines in one transaction. Totals are recomputed from the lines, and
 * a missing type or second ledger gets a default. A new voucher takes the next number in its
 * group. Its lines are then deleted and reinserted, each with a stock direction. Delete removes
 * the lines and then the head, also in one transaction.
 */
package px.dordatix.db.db.pos.vchmaster;

import java.util.List;
import java.util.Set;

import px.dordatix.db.Db;
import px.dordatix.db.models.pos.InvVoucher;
import px.dordatix.db.models.pos.InvVoucherMaster;
import px.dordatix.db.models.pos.VchGroup;

/**
 * Writes and deletes vouchers. Line prices are without tax; the totals of a voucher with lines
 * come from its lines.
 */
public class VchSave {

    /**
     * These groups mark their lines as stock out (O). Lines in any other group, apart from stock
     * journals, are marked in (I).
     */
    static final Set<Integer> OUT = Set.of(VchGroup.SALE, VchGroup.PURCHASE_RETURN, VchGroup.DEBIT_NOTE, VchGroup.CHALLAN,
            VchGroup.SALE_ORDER, VchGroup.QUOTATION, VchGroup.PROFORMA);

    /** Quantity times price, less the discount %, plus the tax % on what is left. */
    public static void amount(InvVoucher l) {
        // Example: quantity 10 at price 20 with 5% discount and 12% tax gives taxable 190 and
        // amount 212.8.
        double taxable = l.qnty * l.price * (1 - l.disc / 100);
        l.amount = taxable * (1 + l.tax / 100);
    }

    public static void totals(InvVoucherMaster m, List<InvVoucher> lines) {
        m.gross = m.discount = m.tax = m.net = 0;
        for (InvVoucher l : lines) {
            amount(l);
            m.gross += l.qnty * l.price;
            m.discount += l.qnty * l.price * l.disc / 100;
            m.net += l.amount;
        }
        // Tax is derived, not summed: it is net less the discounted gross. The example above gives
        // gross 200, discount 10 and net 212.8, so tax is 22.8.
        m.tax = m.net - m.gross + m.discount;
    }

    public static long nextNo(int vchGroup) {
        // This is one more than the group's highest number, or 1 when the group has no vouchers.
        return (long) Db.num("SELECT COALESCE(MAX(vno), 0) + 1 FROM vch WHERE grp = ?", vchGroup);
    }

    /** Saves a new voucher (id 0) with the next number of its group, or replaces one; gives its id. */
    public long save(InvVoucherMaster m, List<InvVoucher> lines) {
        // With no lines, the totals already on m are kept as given.
        if (!lines.isEmpty()) {
            totals(m, lines);
        }
        if (m.vchType == null || m.vchType.isEmpty()) {
            // The type is the group's first type by id, or empty text when the group has none.
            m.vchType = Db.str("SELECT name FROM vch_type WHERE grp = ? ORDER BY id", m.vchGroup);
        }
        // Groups numbered up to DEBIT_NOTE with no second ledger get ledger 2 if they are up to
        // SALE_RETURN, and ledger 3 otherwise.
        if (m.ledger2Id == 0 && m.vchGroup <= VchGroup.DEBIT_NOTE) {
            m.ledger2Id = m.vchGroup <= VchGroup.SALE_RETURN ? 2 : 3;
        }
        Db.tx(() -> {
            if (m.id == 0) {
                // The number is taken inside the transaction. The insert only creates the row and
                // its key, and the update below fills every other column.
                m.vchNo = nextNo(m.vchGroup);
                m.id = Db.update("INSERT INTO vch(grp, usr) VALUES (?, ?)", m.vchGroup, Db.user);
            }
            Db.update("UPDATE vch SET vtype = ?, vno = ?, dt = ?, ledger_id = ?, ledger2_id = ?, gross = ?, disc = ?, tax = ?, net = ?, "
                    + "ref_id = ?, narration = ? WHERE id = ?", m.vchType, m.vchNo, m.longDate, m.ledgerId, m.ledger2Id, m.gross,
                    m.discount, m.tax, m.net, m.refId, m.narration, m.id);
            // Lines are replaced wholesale, so line ids change on every save.
            Db.update("DELETE FROM vch_item WHERE master_id = ?", m.id);
            for (InvVoucher l : lines) {
                // Stock journal lines keep the direction set on each line.
                String io = m.vchGroup == VchGroup.STOCK_JOURNAL ? l.io : OUT.contains(m.vchGroup) ? "O" : "I";
                Db.update("INSERT INTO vch_item(master_id, item_id, batch_no, godown_id, qnty, unit, price, disc, tax, amount, io) "
                        + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", m.id, l.itemId, l.batchNo, l.godownId, l.qnty, l.unit, l.price,
                        l.disc, l.tax, l.amount, io);
            }
        });
        return m.id;
    }

    public void delete(long id) {
        // Both deletes commit together or roll back together.
        Db.tx(() -> {
            Db.update("DELETE FROM vch_item WHERE master_id = ?", id);
            Db.update("DELETE FROM vch WHERE id = ?", id);
        });
    }
}
