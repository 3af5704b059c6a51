/*
 * Lists pricing-scheme names in id order and adds one by name.
 */
package px.dordatix.ui.inv.pricing;

import java.util.List;

import px.dordatix.db.Db;
import px.xrpts.cmn.MasterList;

/**
 * Pricing schemes; add.
 */
public class Pricing_Schemes extends MasterList {

    public Pricing_Schemes() {
        super("PRICING SCHEMES", new String[]{"NAME"}, "NAME");
    }

    @Override
    protected void add(String[] v) {
        // Only the name is given; the id is left to the table.
        Db.update("INSERT INTO scheme(name) VALUES (?)", v[0]);
    }

    @Override
    protected List<Object[]> rows() {
        return Db.rows("SELECT name FROM scheme ORDER BY id");
    }
}
