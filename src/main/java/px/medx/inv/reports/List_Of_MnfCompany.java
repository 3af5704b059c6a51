/*
 * Lists manufacturers with how many items name them, and adds a manufacturer by name through the
 * form.
 */
package px.medx.inv.reports;

import java.util.List;

import px.dordatix.db.Db;
import px.xrpts.cmn.MasterList;

/**
 * Manufacturers with their item count; add.
 */
public class List_Of_MnfCompany extends MasterList {

    public List_Of_MnfCompany() {
        super("MANUFACTURING COMPANY", new String[]{"MANUFACTURER", "ITEMS"}, "NAME");
    }

    @Override
    protected void add(String[] v) {
        Db.update("INSERT INTO mnf(name) VALUES (?)", v[0]);
    }

    @Override
    protected List<Object[]> rows() {
        // Items are counted by matching item.mnf text to the manufacturer name, not by an id.
        return Db.rows("SELECT name, (SELECT COUNT(*) FROM item WHERE mnf = m.name) FROM mnf m ORDER BY name");
    }
}
