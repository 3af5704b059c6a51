/*
 * Lists debit note vouchers by date, passing DrNote::new as the entry screen factory.
 */
package px.dordatix.ui.pos.drnote.ui;

import px.dordatix.db.models.pos.VchGroup;
import px.dordatix.ui.pos.entr.ui.DrNote;
import px.xrpts.pos.cmn.VchDatewise;

public class DrNote_Datewise extends VchDatewise {

    public DrNote_Datewise() {
        super("DEBIT NOTE DATEWISE", VchGroup.DEBIT_NOTE, DrNote::new);
    }
}
