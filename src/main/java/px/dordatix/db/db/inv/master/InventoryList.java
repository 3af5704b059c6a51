package px.dordatix.db.db.inv.master;

import java.util.ArrayList;

import px.dordatix.db.models.inv.ViewInventory;

public class InventoryList {

    /** Batches of the items whose name starts with the text, or, when byName is false, of the item with that id. */
    public ArrayList<ViewInventory> searchPOS(String text, boolean byName) {
        return byName ? InvMinList.items(true, "UPPER(s.name) LIKE ?", text + "%")
                : InvMinList.items(true, "CAST(s.id AS VARCHAR) = ?", text);
    }
}
