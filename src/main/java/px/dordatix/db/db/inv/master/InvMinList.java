/*
 * Builds item queries from one join of item_stock with its group, its category and its batches.
 * The instance filters show each item once, alongside its lowest-id batch.
 */
package px.dordatix.db.db.inv.master;

import java.util.ArrayList;

import px.dordatix.db.Db;
import px.dordatix.db.models.inv.ViewInventory;

/**
 * Items with their first batch. items() is the one item query that every item list uses.
 */
public class InvMinList {

    public static ArrayList<ViewInventory> items(boolean eachBatch, String where, Object... p) {
        // The where text is spliced into the SQL, and its ? marks take p in order. With eachBatch
        // true, an item appears once per batch, or once with null batch columns when it has none
        // (LEFT JOIN). With false, only the lowest batch id is joined.
        return Db.list("SELECT s.*, b.batch_no, b.expiry, b.mrp, b.price, b.cost, b.ptr, g.name grp_name, c.name cat_name "
                + "FROM item_stock s LEFT JOIN inv_group g ON g.id = s.grp_id LEFT JOIN inv_group c ON c.id = s.cat_id LEFT JOIN batch b ON "
                + (eachBatch ? "b.item_id = s.id" : "b.id = (SELECT MIN(id) FROM batch WHERE item_id = s.id)")
                + " WHERE " + where + " ORDER BY s.name, b.id", ViewInventory::new, p);
    }

    public ArrayList<ViewInventory> all() {
        return items(false, "TRUE");
    }

    /** The fifty items added last. */
    public ArrayList<ViewInventory> latest() {
        // Keeps ids above the highest item id less 50. With a highest id of 120, that is ids 71 to
        // 120, so gaps in the ids return fewer rows.
        return items(false, "s.id > (SELECT COALESCE(MAX(id), 0) - 50 FROM item)");
    }

    public ArrayList<ViewInventory> byCategory(long catId) {
        return items(false, "s.cat_id = ?", catId);
    }

    public ArrayList<ViewInventory> byGroup(long grpId) {
        return items(false, "s.grp_id = ?", grpId);
    }

    public ArrayList<ViewInventory> search(String text) {
        // The text matches anywhere in the name, ignoring case.
        return items(false, "UPPER(s.name) LIKE ?", "%" + text.toUpperCase() + "%");
    }
}
