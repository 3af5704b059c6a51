/*
 * Save-file chooser whose approval runs a SCRIPT TO statement through Db with the chosen absolute
 * path, then reports the outcome in the label beneath. Success shows that path; a RuntimeException
 * shows its message instead, and the frame stays open in both cases.
 */
package com.dordatix.desktop.backup.ui;

import java.awt.BorderLayout;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;

import px.dordatix.db.Db;

/**
 * Writes the whole database, as an SQL script, to the file chosen.
 */
public class BackupData extends JInternalFrame {

    JFileChooser chooser = new JFileChooser();
    JLabel l_Status = new JLabel(" ");

    public BackupData() {
        super("BACKUP DATA", true, true);
        chooser.setDialogType(JFileChooser.SAVE_DIALOG);
        // The default file name is the open company's name followed by "-backup.sql".
        chooser.setSelectedFile(new File(Db.company + "-backup.sql"));
        chooser.addActionListener(e -> {
            // Cancel also fires an action event, so only APPROVE_SELECTION writes a backup.
            if (JFileChooser.APPROVE_SELECTION.equals(e.getActionCommand())) {
                File f = chooser.getSelectedFile();
                try {
                    Db.rows("SCRIPT TO ?", f.getAbsolutePath());
                    l_Status.setText("SAVED TO " + f.getAbsolutePath());
                } catch (RuntimeException ex) {
                    l_Status.setText("NOT SAVED: " + ex.getMessage());
                }
            }
        });
        add(chooser);
        add(l_Status, BorderLayout.SOUTH);
        setSize(650, 450);
    }
}
