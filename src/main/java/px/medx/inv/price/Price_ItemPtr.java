/*
 * Lists every batch with its item, MRP, price to retailer and the margin, sorted by item name and
 * then batch id.
 */
package px.medx.inv.price;

import java.util.List;

import px.dordatix.db.Db;
import px.xrpts.cmn.Report;

/**
 * Batches with MRP, price to retailer and the retailer's margin on MRP.
 */
public class Price_ItemPtr extends Report {

    public Price_ItemPtr() {
        super("PRICE TO RETAILER | PTR", false, "ITEM", "BATCH", "EXPIRY", "MRP", "PTR", "MARGIN %");
    }

    @Override
    protected List<Object[]> rows() {
        // Margin is (mrp − ptr) × 100 / mrp, e.g. MRP 100 and PTR 80 give 20; an MRP of 0 gives 0
        // instead of dividing by zero. An expiry of 0 shows as empty.
        return Db.rows("SELECT i.name, b.batch_no, NULLIF(b.expiry, 0), b.mrp, b.ptr, CASE WHEN b.mrp = 0 THEN 0 ELSE (b.mrp - b.ptr) * 100 "
                + "/ b.mrp END FROM batch b JOIN item i ON i.id = b.item_id ORDER BY i.name, b.id");
    }
}
