/*
 * Builds one ledger's statement for the period. The ledger's balance before the start date becomes
 * the first row. The period's postings follow in date order, and each one updates a running
 * balance.
 */
package px.dordatix.ui.acc.ledger;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;

import px.dordatix.db.Db;
import px.dordatix.db.db.acc.LedgerLoader;
import px.xrpts.cmn.Report;

/**
 * A ledger's vouchers in the period from the posting view, after its opening balance, with a
 * running balance (debit positive).
 */
public class LedgerStatement0 extends Report {

    /**
     * The combo box is filled once from LedgerLoader.names(). Picking a ledger reloads the
     * statement.
     */
    final JComboBox<String> cb_Ledger = new JComboBox<>(LedgerLoader.names().toArray(new String[0]));

    public LedgerStatement0() {
        super("LEDGER STATEMENT", true, "DATE", "TYPE", "NO", "PARTICULARS", "DEBIT", "CREDIT", "BALANCE");
        sums = new int[]{4, 5};
        north.add(cb_Ledger);
        cb_Ledger.addActionListener(e -> loadData());
    }

    @Override
    protected List<Object[]> rows() {
        long[] p = getPeriod();
        // The ledger is found by its displayed name, and the numeric result is cast to long.
        long id = (long) Db.num("SELECT id FROM ledger WHERE name = ?", cb_Ledger.getSelectedItem());
        // Opening balance at p[0] = the ledger's opening plus every debit before p[0] minus every
        // credit before p[0].
        double bal = Db.num("SELECT opening + COALESCE((SELECT SUM(net) FROM posting WHERE dr = l.id AND dt < ?), 0) - "
                + "COALESCE((SELECT SUM(net) FROM posting WHERE cr = l.id AND dt < ?), 0) FROM ledger l WHERE id = ?", p[0], p[0], id);
        List<Object[]> rows = new ArrayList<>();
        // The opening row carries 0.0 debit and credit, so the totals of columns 4 and 5 cover
        // only the period's movements.
        rows.add(new Object[]{p[0], "", "", "OPENING BALANCE", 0.0, 0.0, bal});
        // ?1 is the ledger id at every use. PARTICULARS names the ledger on the other side of the
        // posting. The last column starts at 0 and is overwritten below. Sorting by date, then
        // posting id, fixes the running order.
        for (Object[] r : Db.rows("SELECT p.dt, v.vtype, v.vno, o.name, CASE WHEN p.dr = ?1 THEN p.net ELSE 0 END, CASE WHEN "
                + "p.cr = ?1 THEN p.net ELSE 0 END, 0 FROM posting p JOIN vch v ON v.id = p.id LEFT JOIN ledger o ON o.id = CASE WHEN "
                + "p.dr = ?1 THEN p.cr ELSE p.dr END WHERE ?1 IN (p.dr, p.cr) AND p.dt BETWEEN ?2 AND ?3 ORDER BY p.dt, p.id", id, p[0], p[1])) {
            // For example, opening 1000, then a 500 debit gives 1500, then a 200 credit gives
            // 1300.
            bal += ((Number) r[4]).doubleValue() - ((Number) r[5]).doubleValue();
            r[6] = bal;
            rows.add(r);
        }
        return rows;
    }
}
