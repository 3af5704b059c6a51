/*
 * An immutable pair of a numeric preference key and its stored text.
 */
package px.dordatix.db.models.xtra;

public class AppPreference {

    public final int key;
    public final String value;

    public AppPreference(int key, String value) {
        this.key = key;
        this.value = value;
    }
}
