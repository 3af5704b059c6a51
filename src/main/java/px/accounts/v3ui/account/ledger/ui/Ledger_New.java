/*
 * Lists every ledger with its group name and adds a new ledger from seven entered values: name,
 * group, opening amount, DR/CR, GSTIN, place and phone.
 */
package px.accounts.v3ui.account.ledger.ui;

import java.awt.GridLayout;
import java.util.List;

import px.dordatix.db.Db;
import px.xrpts.cmn.MasterList;

/**
 * A new ledger: name, group, opening balance as debit or credit, GSTIN, place and phone.
 */
public class Ledger_New extends MasterList {

    public Ledger_New() {
        super("NEW LEDGER", new String[]{"LEDGER", "GROUP", "OPENING", "GSTIN", "PLACE", "PHONE"}, "NAME", "GROUP", "OPENING",
                "DR/CR", "GSTIN", "PLACE", "PHONE");
        // Field 1 (GROUP) offers the group names in id order, and field 3 (DR/CR) offers the two
        // values that add reads as the sign.
        choice(1, Db.list("SELECT name FROM ledger_group ORDER BY id", rs -> rs.getString(1)));
        choice(3, List.of("DR", "CR"));
        Btn_Add.setText("SAVE");
        north.remove(lTitle);
        north.setLayout(new GridLayout(0, 8));
    }

    @Override
    protected void add(String[] v) {
        // The group is matched by name in the SELECT, so an unknown group name inserts no row. A
        // CR opening is stored negative, so 500 with CR becomes -500.
        Db.update("INSERT INTO ledger(name, grp, opening, gstin, place, phone) SELECT ?, id, ?, ?, ?, ? FROM ledger_group WHERE name = ?",
                v[0], num(v[2]) * (v[3].equals("CR") ? -1 : 1), v[4], v[5], v[6], v[1]);
    }

    @Override
    protected List<Object[]> rows() {
        return Db.rows("SELECT l.name, g.name, l.opening, l.gstin, l.place, l.phone FROM ledger l LEFT JOIN ledger_group g "
                + "ON g.id = l.grp ORDER BY l.name");
    }
}
