package px.dordatix.db.db.xtra.prefs;

import java.util.ArrayList;

import px.dordatix.db.Db;
import px.dordatix.db.models.data.PrefObserver;
import px.dordatix.db.models.xtra.AppPreference;

/**
 * Stored settings by number: 1004 godowns, 1015 item groups and categories, 2001 sale price
 * inclusive of tax, 2002 negative stock allowed, 2003 default pricing scheme, 2009 counter sale,
 * 3001 purchase cost inclusive of tax. Only the exact value YES enables a switch.
 */
public class Preference {

    public static String getValue(int key) {
        return Db.str("SELECT v FROM pref WHERE k = ?", key);
    }

    public static void save(int key, String value) {
        Db.update("MERGE INTO pref KEY(k) VALUES (?, ?)", key, value);
        publish();
    }

    public static void publish() {
        PrefObserver.get().getPub().onNext(
                new ArrayList<>(Db.list("SELECT k, v FROM pref", rs -> new AppPreference(rs.getInt(1), rs.getString(2)))));
    }
}
