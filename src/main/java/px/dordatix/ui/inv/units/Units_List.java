/*
 * Lists units with their decimal scale and inserts a new unit from the two entered fields.
 */
package px.dordatix.ui.inv.units;

import java.util.List;

import px.dordatix.db.Db;
import px.xrpts.cmn.MasterList;

/**
 * Units of measure with the decimals their quantities keep; add.
 */
public class Units_List extends MasterList {

    public Units_List() {
        super("MEASURE OF UNITS", new String[]{"UNIT", "DECIMALS"}, "UNIT", "DECIMALS");
    }

    @Override
    protected void add(String[] v) {
        // The decimals field goes through num and is cast to int, so any fraction is dropped
        // before it is stored as scale.
        Db.update("INSERT INTO unit(name, scale) VALUES (?, ?)", v[0], (int) num(v[1]));
    }

    @Override
    protected List<Object[]> rows() {
        return Db.rows("SELECT name, scale FROM unit ORDER BY name");
    }
}
