/*
 * Lists godown and location names in id order and adds one by name.
 */
package px.dordatix.ui.inv.godown;

import java.util.List;

import px.dordatix.db.Db;
import px.xrpts.cmn.MasterList;

/**
 * Godowns and locations; add.
 */
public class Godown_List extends MasterList {

    public Godown_List() {
        super("GODOWN / LOCATION", new String[]{"NAME"}, "NAME");
    }

    @Override
    protected void add(String[] v) {
        // Only the name is given; the id is left to the table.
        Db.update("INSERT INTO godown(name) VALUES (?)", v[0]);
    }

    @Override
    protected List<Object[]> rows() {
        return Db.rows("SELECT name FROM godown ORDER BY id");
    }
}
