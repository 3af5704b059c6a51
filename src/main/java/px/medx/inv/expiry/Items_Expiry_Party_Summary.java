/*
 * Counts expired batches that still have stock and sums their value at cost per last-purchase
 * party.
 */
package px.medx.inv.expiry;

import java.util.List;

import px.dordatix.db.Db;
import px.xrpts.cmn.Report;

/**
 * Expired stock value by the party its batch was last purchased from.
 */
public class Items_Expiry_Party_Summary extends Report {

    public Items_Expiry_Party_Summary() {
        super("EXPIRED ITEMS | BY PARTY", false, "PARTY", "BATCHES", "VALUE");
        sums = new int[]{2};
    }

    @Override
    protected List<Object[]> rows() {
        // expiry > 0 excludes zero expiry values, and batches with no purchase have a null party,
        // which is shown as '-' and grouped together.
        return Db.rows("SELECT COALESCE(party, '-'), COUNT(*), SUM(stock * cost) FROM " + Items_Expiry_All.BATCHES
                + " WHERE expiry > 0 AND expiry < ? AND stock > 0 GROUP BY party ORDER BY 1", System.currentTimeMillis());
    }
}
