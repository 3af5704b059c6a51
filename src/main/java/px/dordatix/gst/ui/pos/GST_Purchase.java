/*
 * Purchase vouchers through GST_Sales's columns, query and totals.
 */
package px.dordatix.gst.ui.pos;

import px.dordatix.db.models.pos.VchGroup;

public class GST_Purchase extends GST_Sales {

    public GST_Purchase() {
        super("GST OF PURCHASE", VchGroup.PURCHASE);
    }
}
