/*
 * The restore takes two steps. Approving a file in the chooser only records it and enables
 * RESTORE. Pressing RESTORE snapshots the current database to a temporary script, drops everything
 * and runs the chosen script. If that throws a RuntimeException, the snapshot is replayed the same
 * way, and the snapshot file is deleted afterwards in both cases.
 */
package com.dordatix.desktop.backup.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import px.dordatix.db.Db;
import px.dordatix.db.db.xtra.prefs.Preference;

/**
 * Replaces the whole database from a backup file chosen, once RESTORE confirms it; when that
 * fails, the data as it was is put back.
 */
public class RestoreData extends JInternalFrame {

    JFileChooser chooser = new JFileChooser();
    JButton Btn_Restore = new JButton("RESTORE");
    JLabel l_Status = new JLabel("CHOOSE A BACKUP FILE");
    /**
     * Set only when the chooser is approved; restore reads it, and it is non-null there because
     * the button is enabled only after a choice.
     */
    File file;

    public RestoreData() {
        super("RESTORE DATA", true, true);
        chooser.addActionListener(e -> {
            if (JFileChooser.APPROVE_SELECTION.equals(e.getActionCommand())) {
                file = chooser.getSelectedFile();
                l_Status.setText("RESTORE REPLACES ALL DATA OF " + Db.company + " WITH " + file.getName() + ". PRESS RESTORE TO CONFIRM.");
                Btn_Restore.setEnabled(true);
            }
        });
        Btn_Restore.setEnabled(false);
        Btn_Restore.addActionListener(e -> restore());
        JPanel south = new JPanel(new FlowLayout(FlowLayout.LEFT));
        south.add(Btn_Restore);
        south.add(l_Status);
        add(chooser);
        add(south, BorderLayout.SOUTH);
        setSize(650, 480);
    }

    void restore() {
        // Disabled at once so that a second press cannot start another restore; choosing a file
        // again enables it.
        Btn_Restore.setEnabled(false);
        String keep = new File(System.getProperty("java.io.tmpdir"), "medx-before-restore.sql").getAbsolutePath();
        // The snapshot is taken before anything is dropped, because it is the only copy the
        // rollback uses.
        Db.rows("SCRIPT TO ?", keep);
        try {
            replace(file.getAbsolutePath());
            l_Status.setText("RESTORED FROM " + file.getAbsolutePath());
            // Preference.publish runs only after a successful restore.
            Preference.publish();
        } catch (RuntimeException ex) {
            replace(keep);
            l_Status.setText("NOT RESTORED: " + ex.getMessage());
        }
        new File(keep).delete();
    }

    /**
     * Every object is dropped before the script runs, so afterwards the database holds only what
     * the script creates.
     */
    static void replace(String script) {
        Db.update("DROP ALL OBJECTS");
        Db.update("RUNSCRIPT FROM ?", script);
    }
}
