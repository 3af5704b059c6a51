/*
 * Lists HSN/SAC codes in code order with description and tax rate, and adds a code from three
 * inputs.
 */
package px.dordatix.ui.inv.hsn;

import java.util.List;

import px.dordatix.db.Db;
import px.xrpts.cmn.MasterList;

/**
 * HSN/SAC codes with their tax rate; add.
 */
public class Inventory_HSN extends MasterList {

    public Inventory_HSN() {
        super("LIST OF HSN/SAC", new String[]{"CODE", "DESCRIPTION", "TAX %"}, "CODE", "DESCRIPTION", "TAX %");
    }

    @Override
    protected void add(String[] v) {
        // The tax text goes through num before it is stored.
        Db.update("INSERT INTO hsn(code, descr, tax) VALUES (?, ?, ?)", v[0], v[1], num(v[2]));
    }

    @Override
    protected List<Object[]> rows() {
        return Db.rows("SELECT code, descr, tax FROM hsn ORDER BY code");
    }
}
