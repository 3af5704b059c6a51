/*
 * Reuses the expired-batch query with a window running from now to 90 days ahead.
 */
package px.medx.inv.expiry;

import java.util.List;

/**
 * Batches with stock expiring within 90 days.
 */
public class Items_NearExpiry extends Items_Expiry_All {

    public Items_NearExpiry() {
        super("NEAR EXPIRY ITEMS");
    }

    @Override
    protected List<Object[]> rows() {
        long now = System.currentTimeMillis();
        // 90 * 86,400,000 ms is 7,776,000,000 ms; the L keeps the product in long, because it
        // exceeds the int range.
        return batches(now, now + 90 * 86_400_000L);
    }
}
