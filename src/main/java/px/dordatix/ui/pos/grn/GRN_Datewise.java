/*
 * Lists GRN vouchers by date, passing null instead of an entry screen factory.
 */
package px.dordatix.ui.pos.grn;

import px.dordatix.db.models.pos.VchGroup;
import px.xrpts.pos.cmn.VchDatewise;

public class GRN_Datewise extends VchDatewise {

    public GRN_Datewise() {
        super("GRN DATEWISE", VchGroup.GRN, null);
    }
}
