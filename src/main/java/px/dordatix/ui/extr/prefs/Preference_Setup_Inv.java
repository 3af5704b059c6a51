/*
 * Inventory settings: key 1004 for multiple godowns and key 1015 for item groups.
 */
package px.dordatix.ui.extr.prefs;

public class Preference_Setup_Inv extends PrefForm {

    public Preference_Setup_Inv() {
        super("INVENTORY PREFERENCES", 1004, "MULTIPLE GODOWNS / LOCATIONS", 1015, "ITEM GROUPS AND CATEGORIES");
    }
}
