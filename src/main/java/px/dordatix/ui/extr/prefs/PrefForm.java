/*
 * Builds a one-column form with one checkbox per key/label pair. Each box is ticked when the
 * stored value is YES. SAVE writes YES or NO for each key. Subclasses pass the pairs, may insert
 * further components, and may extend save.
 */
package px.dordatix.ui.extr.prefs;

import java.awt.GridLayout;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;

import px.dordatix.db.db.xtra.prefs.Preference;

/**
 * A YES/NO box for each preference key given as key, label, ...; SAVE stores them all.
 */
class PrefForm extends JInternalFrame {

    /**
     * The LinkedHashMap keeps the pairs' order, so save writes the keys in form order.
     */
    final Map<Integer, JCheckBox> boxes = new LinkedHashMap<>();
    final JButton Btn_Save = new JButton("SAVE");
    final JLabel l_Status = new JLabel(" ");

    PrefForm(String title, Object... keysAndLabels) {
        super(title, true, true);
        setLayout(new GridLayout(0, 1));
        // The arguments must alternate an Integer key and a String label.
        for (int i = 0; i < keysAndLabels.length; i += 2) {
            int key = (Integer) keysAndLabels[i];
            // Any stored value other than exactly YES leaves the box unticked.
            JCheckBox box = new JCheckBox((String) keysAndLabels[i + 1], Preference.getValue(key).equals("YES"));
            boxes.put(key, box);
            add(box);
        }
        Btn_Save.addActionListener(e -> save());
        add(Btn_Save);
        add(l_Status);
        setSize(450, 250);
    }

    void save() {
        boxes.forEach((k, b) -> Preference.save(k, b.isSelected() ? "YES" : "NO"));
        l_Status.setText("SAVED");
    }
}
