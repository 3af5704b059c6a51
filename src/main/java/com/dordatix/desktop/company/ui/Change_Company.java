/*
 * Lists the company databases by scanning Db.dataDir() for *.mv.db files and shows each name
 * without that suffix. Opening by a typed name, or with Enter on a row, calls Db.openCompany and
 * then Preference.publish, retitles the frame and reloads the list, so a newly created company
 * then appears in it.
 */
package com.dordatix.desktop.company.ui;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JTextField;

import px.dordatix.db.Db;
import px.dordatix.db.db.xtra.prefs.Preference;
import px.xrpts.cmn.Report;

import uiAction.table.TableKeysAction;

/**
 * The company files in the data folder; Enter opens the selected one, OPEN opens or creates the
 * one named.
 */
public class Change_Company extends Report {

    JTextField tf_Name = new JTextField(15);

    public Change_Company() {
        super("CHANGE COMPANY | OPEN: " + Db.company, false, "COMPANY");
        JButton open = new JButton("OPEN / CREATE");
        north.add(tf_Name);
        north.add(open);
        open.addActionListener(e -> open(tf_Name.getText().trim()));
        new TableKeysAction(table).onENTER(() -> open(String.valueOf(table.getValueAt(table.getSelectedRow(), 0))));
    }

    void open(String name) {
        Db.openCompany(name);
        Preference.publish();
        setTitlE("CHANGE COMPANY | OPEN: " + name);
        loadData();
    }

    @Override
    protected List<Object[]> rows() {
        File[] files = Db.dataDir().listFiles((d, n) -> n.endsWith(".mv.db"));
        // listFiles returns null when the folder is missing or unreadable, and this gives an empty
        // list. Files sort by their path, so ALPHA comes before BETA.
        return files == null ? List.of() : Arrays.stream(files).sorted()
                .map(f -> new Object[]{f.getName().replace(".mv.db", "")}).toList();
    }
}
