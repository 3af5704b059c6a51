/*
 * Master list of place names: add stores the first field upper-cased in the place table, and rows
 * lists every stored name in alphabetical order.
 */
package app.places.ui;

import java.util.List;

import px.dordatix.db.Db;
import px.xrpts.cmn.MasterList;

public class Place_List extends MasterList {

    public Place_List() {
        super("PLACE LIST", new String[]{"PLACE"}, "PLACE");
    }

    @Override
    protected void add(String[] v) {
        Db.update("INSERT INTO place(name) VALUES (?)", v[0].toUpperCase());
    }

    @Override
    protected List<Object[]> rows() {
        return Db.rows("SELECT name FROM place ORDER BY name");
    }
}
