/*
 * Runs the text area's SQL in a fresh Statement on the connection from Db.get(). For a result set,
 * it empties the shared table model of rows and columns, rebuilds the columns from the column
 * labels and fills the model row by row; otherwise it shows the update count. Only the first
 * result of the statement is read.
 */
package dev.lconsole.ui;

import java.awt.BorderLayout;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.DefaultTableModel;

import px.dordatix.db.Db;

/**
 * Runs the SQL the user types, as typed: a query shows its rows, any other statement its update
 * count, an error its message.
 */
public class DbConsole extends JInternalFrame {

    JTextArea ta_Sql = new JTextArea(5, 60);
    DefaultTableModel model = new DefaultTableModel();
    JLabel l_Status = new JLabel(" ");

    public DbConsole() {
        super("DEVELOPER CONSOLE", true, true, true, true);
        JButton run = new JButton("RUN");
        run.addActionListener(e -> run());
        JPanel north = new JPanel(new BorderLayout());
        north.add(new JScrollPane(ta_Sql));
        north.add(run, BorderLayout.EAST);
        add(north, BorderLayout.NORTH);
        add(new JScrollPane(new JTable(model)));
        add(l_Status, BorderLayout.SOUTH);
        setSize(900, 500);
    }

    void run() {
        // The try-with-resources closes the Statement, and its ResultSet with it, even on error;
        // the connection itself stays open.
        try (Statement st = Db.get().createStatement()) {
            if (st.execute(ta_Sql.getText())) {
                ResultSet rs = st.getResultSet();
                int n = rs.getMetaData().getColumnCount();
                // Both counts are reset so that a query with fewer columns leaves no stale headers
                // or rows behind.
                model.setRowCount(0);
                model.setColumnCount(0);
                for (int c = 1; c <= n; c++) {
                    // getColumnLabel gives the AS alias when the query has one, and the column
                    // name otherwise.
                    model.addColumn(rs.getMetaData().getColumnLabel(c));
                }
                while (rs.next()) {
                    Object[] r = new Object[n];
                    for (int c = 0; c < n; c++) {
                        // JDBC columns are 1-based and the model's columns 0-based, hence c + 1.
                        r[c] = rs.getObject(c + 1);
                    }
                    model.addRow(r);
                }
                l_Status.setText(model.getRowCount() + " ROWS");
            } else {
                l_Status.setText(st.getUpdateCount() + " ROWS UPDATED");
            }
        } catch (SQLException ex) {
            // Only an SQLException is caught, and its message goes to the status label.
            l_Status.setText(ex.getMessage());
        }
    }
}
