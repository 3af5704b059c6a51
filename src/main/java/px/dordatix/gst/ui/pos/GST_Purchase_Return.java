/*
 * Purchase return vouchers through GST_Sales's columns, query and totals.
 */
package px.dordatix.gst.ui.pos;

import px.dordatix.db.models.pos.VchGroup;

public class GST_Purchase_Return extends GST_Sales {

    public GST_Purchase_Return() {
        super("GST OF PURCHASE RETURN", VchGroup.PURCHASE_RETURN);
    }
}
