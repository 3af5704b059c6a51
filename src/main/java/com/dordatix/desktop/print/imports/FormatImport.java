/*
 * Lists the .jrxml designs in info/print as report keys. Approving a file in the chooser copies it
 * over the design of the selected key and deletes the compiled .jasper of that key. With the
 * .jasper gone, Print_JTable compiles the new design on the next print whatever the file times
 * are.
 */
package com.dordatix.desktop.print.imports;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Copies a chosen .jrxml over one of the print formats in info/print/, so the next print compiles
 * and uses it.
 */
public class FormatImport extends JInternalFrame {

    /**
     * A relative path, resolved against the working directory the program starts in.
     */
    static final File DIR = new File("info/print");
    JComboBox<String> cbox_Report = new JComboBox<>();
    JFileChooser chooser = new JFileChooser();
    JLabel l_Status = new JLabel(" ");

    public FormatImport() {
        super("IMPORT PRINT FORMAT", true, true);
        // The suffix is stripped so that invoice.jrxml shows as "invoice", and the same key later
        // rebuilds both file names.
        Arrays.stream(DIR.list((d, n) -> n.endsWith(".jrxml"))).sorted().forEach(n -> cbox_Report.addItem(n.replace(".jrxml", "")));
        chooser.setFileFilter(new FileNameExtensionFilter("JasperReports design (.jrxml)", "jrxml"));
        chooser.addActionListener(e -> {
            if (JFileChooser.APPROVE_SELECTION.equals(e.getActionCommand())) {
                String key = (String) cbox_Report.getSelectedItem();
                try {
                    // REPLACE_EXISTING is needed because the design of the selected key already
                    // exists, so a plain copy would fail.
                    Files.copy(chooser.getSelectedFile().toPath(), new File(DIR, key + ".jrxml").toPath(), StandardCopyOption.REPLACE_EXISTING);
                    new File(DIR, key + ".jasper").delete();
                    l_Status.setText("IMPORTED AS " + key + ": THE NEXT PRINT USES IT");
                } catch (IOException ex) {
                    l_Status.setText("NOT IMPORTED: " + ex);
                }
            }
        });
        JPanel north = new JPanel(new FlowLayout(FlowLayout.LEFT));
        north.add(new JLabel("REPLACES"));
        north.add(cbox_Report);
        add(north, BorderLayout.NORTH);
        add(chooser);
        add(l_Status, BorderLayout.SOUTH);
        setSize(650, 480);
    }
}
