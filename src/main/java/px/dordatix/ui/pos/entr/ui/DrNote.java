package px.dordatix.ui.pos.entr.ui;

import px.dordatix.db.models.pos.VchGroup;
import px.medx.pos.entr.ui.MedxEntr;

/**
 * Debit note in invoice mode: goods sent back to a supplier, entered like a purchase.
 */
public class DrNote extends MedxEntr {

    public DrNote() {
        this(0);
    }

    public DrNote(long id) {
        super("DEBIT NOTE", VchGroup.DEBIT_NOTE, true, id);
    }
}
