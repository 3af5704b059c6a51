/*
 * Sale return vouchers through GST_Sales's columns, query and totals.
 */
package px.dordatix.gst.ui.pos;

import px.dordatix.db.models.pos.VchGroup;

public class GST_Sales_Return extends GST_Sales {

    public GST_Sales_Return() {
        super("GST OF SALES RETURN", VchGroup.SALE_RETURN);
    }
}
