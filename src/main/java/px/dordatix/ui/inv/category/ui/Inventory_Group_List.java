/*
 * Lists item groups and categories from one table and adds an entry with a name and a GROUP or
 * CATEGORY choice.
 */
package px.dordatix.ui.inv.category.ui;

import java.util.List;

import px.dordatix.db.Db;
import px.xrpts.cmn.MasterList;

/**
 * Item groups and categories; add.
 */
public class Inventory_Group_List extends MasterList {

    public Inventory_Group_List() {
        super("ITEM GROUPS / CATEGORIES", new String[]{"NAME", "TYPE"}, "NAME", "TYPE");
        // Input 1 becomes a choice of GROUP or CATEGORY.
        choice(1, List.of("GROUP", "CATEGORY"));
    }

    @Override
    protected void add(String[] v) {
        // The cat flag is true only when CATEGORY is chosen.
        Db.update("INSERT INTO inv_group(name, cat) VALUES (?, ?)", v[0], v[1].equals("CATEGORY"));
    }

    @Override
    protected List<Object[]> rows() {
        // Sorting on cat puts groups (false) ahead of categories.
        return Db.rows("SELECT name, CASE WHEN cat THEN 'CATEGORY' ELSE 'GROUP' END FROM inv_group ORDER BY cat, name");
    }
}
