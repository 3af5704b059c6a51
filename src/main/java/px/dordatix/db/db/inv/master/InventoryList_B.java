/*
 * Offers the same filters as InvMinList, but with eachBatch true, so an item with three batches
 * gives three rows ordered by batch id.
 */
package px.dordatix.db.db.inv.master;

import java.util.ArrayList;

import px.dordatix.db.models.inv.ViewInventory;

/**
 * Items, one row a batch.
 */
public class InventoryList_B {

    public ArrayList<ViewInventory> getAll() {
        return InvMinList.items(true, "TRUE");
    }

    public ArrayList<ViewInventory> latest() {
        // Keeps items whose id is above the highest item id less 50.
        return InvMinList.items(true, "s.id > (SELECT COALESCE(MAX(id), 0) - 50 FROM item)");
    }

    public ArrayList<ViewInventory> getByCategory(long catId) {
        return InvMinList.items(true, "s.cat_id = ?", catId);
    }

    public ArrayList<ViewInventory> getByGroup(long grpId) {
        return InvMinList.items(true, "s.grp_id = ?", grpId);
    }

    public ArrayList<ViewInventory> search(String text) {
        // Does a case-insensitive substring match on the item name, giving one row per batch.
        return InvMinList.items(true, "UPPER(s.name) LIKE ?", "%" + text.toUpperCase() + "%");
    }
}
