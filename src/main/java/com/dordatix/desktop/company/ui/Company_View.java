/*
 * Read-only report of the company row with id 1, in five columns from name through state.
 */
package com.dordatix.desktop.company.ui;

import java.util.List;

import px.dordatix.db.Db;
import px.xrpts.cmn.Report;

public class Company_View extends Report {

    public Company_View() {
        super("COMPANY DETAIL", false, "NAME", "ADDRESS", "PHONE", "GSTIN", "STATE");
    }

    @Override
    protected List<Object[]> rows() {
        return Db.rows("SELECT name, address, phone, gstin, state FROM company WHERE id = 1");
    }
}
