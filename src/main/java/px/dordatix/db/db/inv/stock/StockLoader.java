/*
 * Loads one item's stock record, adding the cost of its lowest-id batch, or 0 when it has no
 * batch. byId must run before get, which returns null otherwise.
 */
package px.dordatix.db.db.inv.stock;

import px.dordatix.db.Db;
import px.dordatix.db.models.inv.InvStock;

public class StockLoader {

    InvStock stock;

    public StockLoader byId(long itemId) {
        // get(0) throws IndexOutOfBoundsException when no item has that id.
        stock = Db.list("SELECT s.*, COALESCE((SELECT cost FROM batch WHERE item_id = s.id ORDER BY id LIMIT 1), 0) cost "
                + "FROM item_stock s WHERE s.id = ?", InvStock::new, itemId).get(0);
        return this;
    }

    public InvStock get() {
        return stock;
    }
}
