package com.dordatix.desktop.print.preview.ui;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.JTable;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewer;

/**
 * Fills a report with the map as parameters and the table's rows as the fields COLUMN_0...; a
 * map entry of a header to COLUMN_n also gives the parameter COLUMN_n that header. The .jasper is
 * compiled from the .jrxml beside it when it is missing or older.
 */
public class Print_JTable extends JInternalFrame {

    public final JasperPrint print;

    public Print_JTable(String jasperPath, Map<String, String> map, JTable table) {
        this("PRINT", jasperPath, map, table);
    }

    public Print_JTable(String title, String jasperPath, Map<String, String> map, JTable table) {
        super(title, true, true, true, true);
        Map<String, Object> params = new HashMap<>(map);
        map.forEach((k, v) -> {
            if (v.startsWith("COLUMN_")) {
                params.put(v, k);
            }
        });
        try {
            File jasper = new File(jasperPath);
            File jrxml = new File(jasperPath.replaceAll("\\.jasper$", ".jrxml"));
            if (!jasper.exists() || jrxml.lastModified() > jasper.lastModified()) {
                JasperCompileManager.compileReportToFile(jrxml.getPath(), jasper.getPath());
            }
            print = JasperFillManager.fillReport(jasperPath, params, new JRDataSource() {
                int row = -1;

                @Override
                public boolean next() {
                    return ++row < table.getRowCount();
                }

                @Override
                public Object getFieldValue(JRField f) {
                    int col = Integer.parseInt(f.getName().substring(7));
                    return col < table.getColumnCount() ? String.valueOf(table.getValueAt(row, col)) : null;
                }
            });
        } catch (JRException ex) {
            throw new IllegalStateException(ex);
        }
        if (!GraphicsEnvironment.isHeadless()) {
            add(new JRViewer(print));
        }
        setSize(900, 600);
    }
}
