/*
 * Lets the user choose a period with two date pickers and a target file with an embedded save
 * chooser. Approving the chooser calls write, which asks GSTR1_Dashboard.table for each of its
 * tables over that period and turns each table into one sheet, with a header row and then the
 * data. The status label at the bottom shows the saved path or the I/O error text.
 */
package px.dordatix.gst.ui.export;

import com.dordatix.desktop.utils.xtra.DateTimes;
import com.dordatix.desktop.utils.xtra.Duration;

import java.awt.BorderLayout;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.jdesktop.swingx.JXDatePicker;

import px.dordatix.gst.ui.gstr1.GSTR1_Dashboard;

import uistyle.dtPiker.DatePkrs;

/**
 * Writes GSTR-1's tables for the period as the sheets of an .xls workbook.
 */
public class GSTExport extends JInternalFrame {

    /**
     * Both pickers start at the bounds from Duration.getAppDuration: index 0 is the start and
     * index 1 is the end.
     */
    final JXDatePicker from = DatePkrs.create(Duration.getAppDuration()[0]), to = DatePkrs.create(Duration.getAppDuration()[1]);
    final JLabel l_Status = new JLabel(" ");

    public GSTExport() {
        super("EXPORT GST REPORTS", true, true);
        JPanel top = new JPanel();
        top.add(new JLabel("GSTR-1 FOR"));
        top.add(from);
        top.add(to);
        JFileChooser chooser = new JFileChooser();
        chooser.setDialogType(JFileChooser.SAVE_DIALOG);
        chooser.setSelectedFile(new File("gstr1.xls"));
        // Only APPROVE_SELECTION triggers a write. Cancelling sends a different command, so
        // nothing is written.
        chooser.addActionListener(e -> {
            if (JFileChooser.APPROVE_SELECTION.equals(e.getActionCommand())) {
                write(chooser.getSelectedFile());
            }
        });
        add(top, BorderLayout.NORTH);
        add(chooser);
        add(l_Status, BorderLayout.SOUTH);
        setSize(650, 500);
    }

    void write(File file) {
        long[] p = DatePkrs.getPeriod(from, to);
        // The output stream is opened before any sheet is built. The workbook reaches the file
        // only at wb.write, and both resources close on every path.
        try (HSSFWorkbook wb = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            // SHEETS and COLS are parallel arrays, so index k picks both the sheet's name and its
            // header.
            for (int k = 0; k < GSTR1_Dashboard.SHEETS.length; k++) {
                String[] cols = GSTR1_Dashboard.COLS[k];
                Sheet sheet = wb.createSheet(GSTR1_Dashboard.SHEETS[k]);
                Row head = sheet.createRow(0);
                for (int c = 0; c < cols.length; c++) {
                    head.createCell(c).setCellValue(cols[c]);
                }
                // The period from the pickers goes to the same query that the on-screen report
                // runs for table k.
                List<Object[]> rows = GSTR1_Dashboard.table(k, p);
                for (int r = 0; r < rows.size(); r++) {
                    // Data rows start at sheet row 1 because row 0 holds the header.
                    Row row = sheet.createRow(r + 1);
                    for (int c = 0; c < cols.length; c++) {
                        Object v = rows.get(r)[c];
                        Cell cell = row.createCell(c);
                        // A column headed DATE has its value cast to Long and written as text from
                        // DateTimes.getStrDate.
                        if (cols[c].equals("DATE")) {
                            cell.setCellValue(new DateTimes().getStrDate((Long) v));
                        } else if (v instanceof Number) {
                            cell.setCellValue(((Number) v).doubleValue());
                        } else {
                            cell.setCellValue(String.valueOf(v));
                        }
                    }
                }
            }
            wb.write(out);
            l_Status.setText("SAVED TO " + file.getAbsolutePath());
        } catch (IOException ex) {
            l_Status.setText("NOT SAVED: " + ex.getMessage());
        }
    }
}
