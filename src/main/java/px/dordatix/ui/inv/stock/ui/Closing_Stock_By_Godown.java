/*
 * Lists each item's current stock in each godown, summing every stock line with no date limit.
 */
package px.dordatix.ui.inv.stock.ui;

import java.util.List;

import px.dordatix.db.Db;
import px.xrpts.cmn.Report;

/**
 * Stock per item and godown; the opening stock lies in MAIN.
 */
public class Closing_Stock_By_Godown extends Report {

    public Closing_Stock_By_Godown() {
        super("GODOWN STOCK", false, "ITEM", "GODOWN", "STOCK");
    }

    @Override
    protected List<Object[]> rows() {
        // The opening stock enters as a row in godown id 1, and each stock line adds its quantity
        // when io is 'I' and subtracts it otherwise. For example, opening 10, inward 5 and outward
        // 3 in godown 1 give 12. The inner joins drop rows whose item or godown is absent.
        return Db.rows("SELECT i.name, g.name, SUM(x.q) FROM (SELECT id item_id, 1 godown_id, opening q FROM item UNION ALL SELECT item_id, "
                + "godown_id, CASE io WHEN 'I' THEN qnty ELSE -qnty END FROM stock_line) x JOIN item i ON i.id = x.item_id JOIN godown g "
                + "ON g.id = x.godown_id GROUP BY i.id, i.name, g.name ORDER BY i.name, g.name");
    }
}
