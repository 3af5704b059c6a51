/*
 * Lists job order vouchers by date, with no entry screen factory given.
 */
package px.dordatix.ui.pos.jobs.ui;

import px.dordatix.db.models.pos.VchGroup;
import px.xrpts.pos.cmn.VchDatewise;

public class JO_Datewise extends VchDatewise {

    public JO_Datewise() {
        super("JOB ORDER DATEWISE", VchGroup.JOB_ORDER, null);
    }
}
