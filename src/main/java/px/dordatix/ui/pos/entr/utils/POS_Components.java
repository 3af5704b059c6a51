/*
 * Reads an entry screen's flags and scheme from Preference once, when it is constructed. It also
 * loads the godown ids and names in id order into two parallel lists, so a combo index and a
 * godown id map to each other.
 */
package px.dordatix.ui.pos.entr.utils;

import java.util.ArrayList;

import px.dordatix.db.Db;
import px.dordatix.db.db.xtra.prefs.Preference;

/**
 * The settings of an entry screen, read from the preferences when it is built, and the godowns.
 */
public class POS_Components {

    final boolean inclusiveOfTax, negativeAllowed, multipleGodown;
    final long schemeId;
    final ArrayList<Long> godownIds = new ArrayList<>();
    final ArrayList<String> godowns = new ArrayList<>();

    /** A purchase-like screen follows 3001 for tax-inclusive costs, the others 2001 for prices. */
    public POS_Components(boolean purchase) {
        // equals means the preference must be exactly YES, case included; any other value leaves
        // the flag false.
        inclusiveOfTax = Preference.getValue(purchase ? 3001 : 2001).equals("YES");
        negativeAllowed = Preference.getValue(2002).equals("YES");
        String scheme = Preference.getValue(2003);
        // A scheme value made only of digits becomes its id; any other text gives 0.
        schemeId = scheme.matches("\\d+") ? Long.parseLong(scheme) : 0;
        for (Object[] r : Db.rows("SELECT id, name FROM godown ORDER BY id")) {
            godownIds.add((Long) r[0]);
            godowns.add((String) r[1]);
        }
        // Multiple godowns need the preference set to YES and more than one godown row; with a
        // single godown the flag stays false.
        multipleGodown = Preference.getValue(1004).equals("YES") && godowns.size() > 1;
    }

    public boolean isNegativeAllowed() {
        return negativeAllowed;
    }

    public boolean hasMultipleGodown() {
        return multipleGodown;
    }

    public boolean isInclusiveOfTax() {
        return inclusiveOfTax;
    }

    public long getSchemeId() {
        return schemeId;
    }

    public long getGodownId(int comboIndex) {
        // A negative index, as from an unselected combo, maps to the first godown; with no godowns
        // at all, get throws.
        return godownIds.get(Math.max(comboIndex, 0));
    }

    public int getGodownIndex(long godownId) {
        // An unknown id gives index 0 rather than -1.
        return Math.max(0, godownIds.indexOf(godownId));
    }

    public ArrayList<String> getGodowns() {
        return godowns;
    }
}
