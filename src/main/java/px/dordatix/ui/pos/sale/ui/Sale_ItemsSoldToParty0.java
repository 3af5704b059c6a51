/*
 * Totals each item's quantity and amount sold to the chosen party in the period, and reloads
 * whenever the party changes.
 */
package px.dordatix.ui.pos.sale.ui;

import java.util.List;

import javax.swing.JComboBox;

import px.dordatix.db.Db;
import px.dordatix.db.db.acc.LedgerLoader;
import px.xrpts.cmn.Report;

public class Sale_ItemsSoldToParty0 extends Report {

    /**
     * Party names come from LedgerLoader once, when the report is built.
     */
    final JComboBox<String> cb_Party = new JComboBox<>(LedgerLoader.names().toArray(new String[0]));

    public Sale_ItemsSoldToParty0() {
        super("SALE | ITEMS SOLD TO PARTY", true, "ITEM", "QNTY", "AMOUNT");
        sums = new int[]{1, 2};
        north.add(cb_Party);
        // Any change of selection in the combo reruns the query for the new party.
        cb_Party.addActionListener(e -> loadData());
    }

    @Override
    protected List<Object[]> rows() {
        long[] p = getPeriod();
        // Lines are matched by party name, not id, so ledgers with the same name merge. If nothing
        // is selected, the parameter is null, and lname = NULL is never true in SQL, so no rows
        // appear.
        return Db.rows("SELECT item_name, SUM(qnty), SUM(amount) FROM line_view WHERE grp = 1 AND lname = ? AND dt BETWEEN ? AND ? "
                + "GROUP BY item_name ORDER BY item_name", cb_Party.getSelectedItem(), p[0], p[1]);
    }
}
