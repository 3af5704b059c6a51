package px.dordatix.db.db.acc;

import java.util.ArrayList;

import px.dordatix.db.Db;

public class LedgerLoader {

    public static ArrayList<String> names() {
        return Db.list("SELECT name FROM ledger ORDER BY name", rs -> rs.getString(1));
    }

    /** The ledger of that name, made in the group when there is none. */
    public static long idOf(String name, int grp) {
        long id = (long) Db.num("SELECT id FROM ledger WHERE UPPER(name) = ?", name.trim().toUpperCase());
        return id > 0 ? id : Db.update("INSERT INTO ledger(name, grp) VALUES (?, ?)", name.trim(), grp);
    }
}
