package px.dordatix.ui.pos.entr.utils;

import px.dordatix.db.models.pos.InvVoucher;

/**
 * Takes the lines the item entry part saves: a new line when editIndex is -1, else the line at
 * that index replaced.
 */
public interface POSObserver {

    void lineSaved(InvVoucher line, int editIndex);
}
