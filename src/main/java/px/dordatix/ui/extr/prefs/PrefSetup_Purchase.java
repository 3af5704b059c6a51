/*
 * Purchase setting: key 3001, whether purchase cost includes tax.
 */
package px.dordatix.ui.extr.prefs;

public class PrefSetup_Purchase extends PrefForm {

    public PrefSetup_Purchase() {
        super("PURCHASE CONFIGURATION", 3001, "PURCHASE COST INCLUSIVE OF TAX");
    }
}
