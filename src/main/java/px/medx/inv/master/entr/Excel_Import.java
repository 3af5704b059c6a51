/*
 * Lets the user pick an .xls or .xlsx file and, once the choice is approved, reads the first sheet
 * from its second row on. Each valid row becomes an item insert followed by a batch insert for
 * that item's new id. Each row is read as seven text cells. Refused rows are collected by their
 * sheet row number and reported in the status label with the count added. An error opening or
 * reading the workbook replaces the status with its message, and rows already inserted stay.
 */
package px.medx.inv.master.entr;

import java.awt.BorderLayout;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

import px.dordatix.db.Db;

/**
 * Adds an item with a batch for each row under the header row of an .xls or .xlsx sheet
 * (name, unit, tax %, MRP, price, cost, opening stock); a row without a name or with a number
 * that is not one is refused.
 */
public class Excel_Import extends JInternalFrame {

    final JLabel l_Status = new JLabel(" ");

    public Excel_Import() {
        super("IMPORT INVENTORY", true, true, true, true);
        JFileChooser chooser = new JFileChooser();
        chooser.setFileFilter(new FileNameExtensionFilter("Excel", "xls", "xlsx"));
        chooser.addActionListener(e -> {
            // Cancel sends a different command, so only an approved choice reads a file.
            if (JFileChooser.APPROVE_SELECTION.equals(e.getActionCommand())) {
                read(chooser.getSelectedFile());
            }
        });
        add(chooser);
        add(l_Status, BorderLayout.SOUTH);
        setSize(650, 450);
    }

    public void read(File file) {
        DataFormatter f = new DataFormatter();
        List<Integer> refused = new ArrayList<>();
        int added = 0;
        // The file is opened read-only, the third argument being true, and is closed by
        // try-with-resources.
        try (Workbook wb = WorkbookFactory.create(file, null, true)) {
            Sheet sheet = wb.getSheetAt(0);
            // Row 0 is the header; getLastRowNum is inclusive, so the last row is read as well.
            for (int r = 1; r <= sheet.getLastRowNum(); r++) {
                Row row = sheet.getRow(r);
                // Rows never written in the sheet come back null and are skipped without being
                // counted as refused.
                if (row == null) {
                    continue;
                }
                String[] v = new String[7];
                double[] n = new double[7];
                try {
                    for (int c = 0; c < 7; c++) {
                        // DataFormatter gives each cell's text as the sheet formats it.
                        v[c] = f.formatCellValue(row.getCell(c)).trim();
                        // Name and unit, in columns 0 and 1, stay as text, and an empty number
                        // counts as 0. Text that is not a number throws NumberFormatException,
                        // which is an IllegalArgumentException, so the row is refused.
                        n[c] = c < 2 || v[c].isEmpty() ? 0 : Double.parseDouble(v[c]);
                    }
                    if (v[0].isEmpty()) {
                        // A blank name is refused through the same catch.
                        throw new IllegalArgumentException();
                    }
                } catch (IllegalArgumentException ex) {
                    // Rows are recorded as r + 1, the one-based row number a spreadsheet shows;
                    // for example, index 4 is reported as row 5.
                    refused.add(r + 1);
                    continue;
                }
                // A blank unit defaults to NOS, and the same value also fills alt_unit.
                String unit = v[1].isEmpty() ? "NOS" : v[1];
                // The insert's return value is used as the new item's id for its batch.
                long id = Db.update("INSERT INTO item(name, unit, alt_unit, tax, opening) VALUES (?, ?, ?, ?, ?)", v[0], unit, unit, n[2], n[6]);
                // Columns 3 to 5 supply MRP, price and cost; the batch gets no number or expiry
                // here.
                Db.update("INSERT INTO batch(item_id, mrp, price, cost) VALUES (?, ?, ?, ?)", id, n[3], n[4], n[5]);
                added++;
            }
            l_Status.setText("ADDED " + added + (refused.isEmpty() ? "" : ", REFUSED ROWS " + refused));
        } catch (Exception ex) {
            // The message replaces the running status, so the counts of rows already added are not
            // shown.
            l_Status.setText("NOT READ: " + ex.getMessage());
        }
    }
}
