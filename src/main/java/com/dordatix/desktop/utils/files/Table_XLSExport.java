/*
 * Export frame whose save chooser calls write on approval. write builds a single-sheet HSSF (.xls)
 * workbook with the headers in row 0 and one row below for each model row, then writes it to the
 * file. The status label shows the saved path, or the message of the IOException.
 */
package com.dordatix.desktop.utils.files;

import java.awt.BorderLayout;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * Writes the chosen model columns of a table, under the headers given, to an .xls file.
 */
public class Table_XLSExport extends JInternalFrame {

    /**
     * Read only inside write, which takes its rows from this table's model.
     */
    JTable table;
    /**
     * headers[c] heads sheet column c, the same column that columns[c] fills.
     */
    String[] headers;
    /**
     * Model column indexes paired with headers by position; for example, headers {"ITEM","QTY"}
     * with columns {2,5} writes model columns 2 and 5 as sheet columns A and B.
     */
    int[] columns;
    JLabel l_Status = new JLabel(" ");

    public Table_XLSExport(JTable table, String[] headers, int[] columns) {
        super("EXPORT TO EXCEL", true, true);
        this.table = table;
        this.headers = headers;
        this.columns = columns;
        JFileChooser chooser = new JFileChooser();
        chooser.setDialogType(JFileChooser.SAVE_DIALOG);
        chooser.setSelectedFile(new File("export.xls"));
        chooser.addActionListener(e -> {
            if (JFileChooser.APPROVE_SELECTION.equals(e.getActionCommand())) {
                write(chooser.getSelectedFile());
            }
        });
        add(chooser);
        add(l_Status, BorderLayout.SOUTH);
        setSize(650, 450);
    }

    /**
     * Public, so callers can write a file directly without going through the chooser.
     */
    public void write(File file) {
        // The try-with-resources closes both the workbook and the stream, including when a write
        // fails.
        try (HSSFWorkbook wb = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            Sheet sheet = wb.createSheet();
            Row head = sheet.createRow(0);
            for (int c = 0; c < headers.length; c++) {
                head.createCell(c).setCellValue(headers[c]);
            }
            // Rows come from the model rather than the view, so sorting or filtering the table
            // changes neither the order nor the set of rows exported.
            for (int r = 0; r < table.getModel().getRowCount(); r++) {
                Row row = sheet.createRow(r + 1);
                for (int c = 0; c < columns.length; c++) {
                    // Every value is written as text through String.valueOf, so numbers land as
                    // strings and a null lands as "null".
                    row.createCell(c).setCellValue(String.valueOf(table.getModel().getValueAt(r, columns[c])));
                }
            }
            wb.write(out);
            l_Status.setText("SAVED TO " + file.getAbsolutePath());
        } catch (IOException ex) {
            l_Status.setText("NOT SAVED: " + ex.getMessage());
        }
    }
}
