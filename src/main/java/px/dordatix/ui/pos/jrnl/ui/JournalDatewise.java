/*
 * Lists stock journal vouchers by date, passing null where an entry screen factory would go.
 */
package px.dordatix.ui.pos.jrnl.ui;

import px.dordatix.db.models.pos.VchGroup;
import px.xrpts.pos.cmn.VchDatewise;

public class JournalDatewise extends VchDatewise {

    public JournalDatewise() {
        super("STOCK JOURNAL | DATEWISE", VchGroup.STOCK_JOURNAL, null);
    }
}
