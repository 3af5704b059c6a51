/*
 * Adds a pricing-scheme selector to three sale checkboxes. The stored scheme id under key 2003 is
 * preselected, and saving stores the id of the chosen entry.
 */
package px.dordatix.ui.extr.prefs;

import javax.swing.JComboBox;
import javax.swing.JLabel;

import px.dordatix.db.Db;
import px.dordatix.db.db.xtra.prefs.Preference;

/**
 * Sale switches and the default pricing scheme (2003, a scheme id; 0 for none).
 */
public class PrefSetup_Sale extends PrefForm {

    /**
     * Entries read "id name". The first entry, "0 NONE", stands for no scheme.
     */
    JComboBox<String> cbox_Scheme = new JComboBox<>(new String[]{"0 NONE"});

    public PrefSetup_Sale() {
        super("SALES CONFIGURATION", 2009, "COUNTER SALE", 2001, "SALE PRICE INCLUSIVE OF TAX", 2002, "NEGATIVE STOCK ALLOWED");
        Db.list("SELECT id || ' ' || name FROM scheme ORDER BY id", rs -> rs.getString(1)).forEach(cbox_Scheme::addItem);
        for (int i = 0; i < cbox_Scheme.getItemCount(); i++) {
            // Matching on the id plus a space keeps 1 from matching 12. If several entries match,
            // the last one wins.
            if (cbox_Scheme.getItemAt(i).startsWith(Preference.getValue(2003) + " ")) {
                cbox_Scheme.setSelectedIndex(i);
            }
        }
        // Indices 3 and 4 place the label and the box after the three checkboxes and before SAVE.
        add(new JLabel("DEFAULT PRICING SCHEME"), 3);
        add(cbox_Scheme, 4);
    }

    @Override
    void save() {
        // Stores the text before the first space, so "0 NONE" saves 0. The checkboxes are saved
        // afterwards.
        Preference.save(2003, ((String) cbox_Scheme.getSelectedItem()).split(" ")[0]);
        super.save();
    }
}
