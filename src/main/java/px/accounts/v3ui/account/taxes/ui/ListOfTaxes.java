/*
 * Lists taxes ordered by rate and then name, and adds a tax from a name and a rate percentage.
 */
package px.accounts.v3ui.account.taxes.ui;

import java.util.List;

import px.dordatix.db.Db;
import px.xrpts.cmn.MasterList;

/**
 * Taxes and their rates; add.
 */
public class ListOfTaxes extends MasterList {

    public ListOfTaxes() {
        super("LIST OF TAXES", new String[]{"NAME", "RATE %"}, "NAME", "RATE %");
    }

    @Override
    protected void add(String[] v) {
        // The rate text is converted by num before it is stored.
        Db.update("INSERT INTO tax(name, rate) VALUES (?, ?)", v[0], num(v[1]));
    }

    @Override
    protected List<Object[]> rows() {
        return Db.rows("SELECT name, rate FROM tax ORDER BY rate, name");
    }
}
