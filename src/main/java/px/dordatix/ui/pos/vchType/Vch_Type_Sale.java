/*
 * Lists and adds the voucher types of the group given to the constructor, in id order.
 */
package px.dordatix.ui.pos.vchType;

import java.util.List;

import px.dordatix.db.Db;
import px.xrpts.cmn.MasterList;

/**
 * The voucher types of one group with their prefixes; add one.
 */
public class Vch_Type_Sale extends MasterList {

    final int vchGroup;

    public Vch_Type_Sale(int vchGroup) {
        // The title uses the name of the group's first type by id.
        super("VOUCHER TYPES | " + Db.str("SELECT name FROM vch_type WHERE grp = ? ORDER BY id", vchGroup), new String[]{"NAME", "PREFIX"},
                "NAME", "PREFIX");
        this.vchGroup = vchGroup;
    }

    @Override
    protected void add(String[] v) {
        // Name and prefix are stored upper-cased, so "inv" is saved as "INV".
        Db.update("INSERT INTO vch_type(grp, name, prefix) VALUES (?, ?, ?)", vchGroup, v[0].toUpperCase(), v[1].toUpperCase());
    }

    @Override
    protected List<Object[]> rows() {
        // Rows are ordered by id, so new types appear last.
        return Db.rows("SELECT name, prefix FROM vch_type WHERE grp = ? ORDER BY id", vchGroup);
    }
}
