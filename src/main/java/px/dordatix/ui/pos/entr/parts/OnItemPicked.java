package px.dordatix.ui.pos.entr.parts;

import px.dordatix.db.models.inv.ViewInventory;

/**
 * What an entry screen does with the item picker's choice: processUi hands the item to the entry
 * part, process adds it at once, onBlankHit is told of a search that found nothing.
 */
public interface OnItemPicked {

    void processUi(ViewInventory item);

    void process(ViewInventory item);

    void onBlankHit(int code, String text);
}
