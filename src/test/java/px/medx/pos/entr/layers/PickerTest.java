/*
 * Checks how the item picker answers Enter in its text field, with the test itself as the
 * OnItemPicked callback recording each call. PARA has one batch, CROCIN two batches at prices 10
 * and 12, and DOLO two batches at the same price 10. One match, or several batches at a single
 * price, must be handed straight to process; several prices must open the picker's table instead;
 * text matching nothing, even empty, must come back as a blank hit.
 */
package px.medx.pos.entr.layers;

import static java.awt.event.KeyEvent.VK_ENTER;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static px.Fixtures.*;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import px.dordatix.db.Db;
import px.dordatix.db.models.inv.ViewInventory;
import px.dordatix.ui.pos.entr.parts.OnItemPicked;
import px.dordatix.ui.pos.entr.utils.POS_Components;

class PickerTest implements OnItemPicked {

    List<String> calls = new ArrayList<>();
    JTextField tf = new JTextField();
    Glass_ItemPicker_S picker;

    @BeforeEach
    void setUp() {
        freshDb();
        item("PARA", 0, 10, 0);
        long crocin = item("CROCIN", 0, 10, 0);
        // This second batch gives CROCIN a price of 12 besides 10.
        Db.update("INSERT INTO batch(item_id, batch_no, price) VALUES (?, 'B2', 12)", crocin);
        long dolo = item("DOLO", 0, 10, 0);
        // DOLO's second batch keeps price 10, so it still counts as one price.
        Db.update("INSERT INTO batch(item_id, batch_no, price) VALUES (?, 'B2', 10)", dolo);
        JInternalFrame frame = new JInternalFrame();
        frame.add(tf);
        picker = new Glass_ItemPicker_S(tf, new POS_Components(false), frame);
        picker.setAction(this);
    }

    void enter(String text) {
        tf.setText(text);
        press(tf, VK_ENTER);
    }

    @Test
    void oneMatchOrOnePriceIsAddedAtOnceSeveralPricesAreShownAndNothingFoundIsABlankHit() {
        enter("PARA");
        enter("DOLO");
        assertEquals(List.of("process PARA", "process DOLO"), calls);
        enter("CROCIN");
        // No new call means CROCIN was held for a choice rather than processed.
        assertEquals(2, calls.size());
        assertTrue(picker.layer.isVisible());
        // Both CROCIN batches are offered, one row each.
        assertEquals(2, picker.getTable().getRowCount());
        enter("XYZ");
        enter("");
        assertEquals(List.of("blank XYZ", "blank "), calls.subList(2, 4));
    }

    @Override
    public void processUi(ViewInventory item) {
        calls.add("ui " + item.name);
    }

    @Override
    public void process(ViewInventory item) {
        calls.add("process " + item.name);
    }

    @Override
    public void onBlankHit(int code, String text) {
        calls.add("blank " + text);
    }
}
