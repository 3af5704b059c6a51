/*
 * Lists ledger groups by id and adds a new group from the one name input.
 */
package px.dordatix.ui.acc.groups;

import java.util.List;

import px.dordatix.db.Db;
import px.xrpts.cmn.MasterList;

public class LedgerGroup_List extends MasterList {

    public LedgerGroup_List() {
        super("LEDGER GROUPS", new String[]{"ID", "GROUP"}, "GROUP");
    }

    @Override
    protected void add(String[] v) {
        // The new id is the current highest id plus one, taken in the same statement that inserts
        // it.
        Db.update("INSERT INTO ledger_group SELECT MAX(id) + 1, ? FROM ledger_group", v[0]);
    }

    @Override
    protected List<Object[]> rows() {
        return Db.rows("SELECT id, name FROM ledger_group ORDER BY id");
    }
}
