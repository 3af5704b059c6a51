/*
 * Sums each valued stock row's quantity, and that quantity times cost, per inv_group. The category
 * subclass switches the column that joins to inv_group.
 */
package px.dordatix.ui.inv.stock.ui;

import java.util.List;

import px.dordatix.db.Db;
import px.medx.inv.stock.ui.Closing_Stock;
import px.xrpts.cmn.Report;

/**
 * Stock quantity and value (at cost) per item group.
 */
public class Closing_Stock_Grouped extends Report {

    /**
     * Column of the valued stock source, alias s, matched against inv_group ids. It is spliced
     * into the SQL text, so it must be a plain column name.
     */
    final String column;

    public Closing_Stock_Grouped() {
        this("CLOSING STOCK | GROUPED", "GROUP", "grp_id");
    }

    protected Closing_Stock_Grouped(String title, String head, String column) {
        super(title, false, head, "STOCK", "VALUE");
        this.column = column;
        sums = new int[]{1, 2};
    }

    @Override
    protected List<Object[]> rows() {
        // A missing cost counts as 0, and rows with no matching group show as '-'. GROUP BY g.name
        // merges groups that share a name.
        return Db.rows("SELECT COALESCE(g.name, '-'), SUM(s.stock), SUM(s.stock * COALESCE(b.cost, 0)) FROM " + Closing_Stock.VALUED
                + " LEFT JOIN inv_group g ON g.id = s." + column + " GROUP BY g.name ORDER BY 1");
    }
}
