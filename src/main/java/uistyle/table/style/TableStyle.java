package uistyle.table.style;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * Column looks and row access of a table over a DefaultTableModel. Hidden columns stay in the
 * column model at zero width, so view and model indexes stay the same.
 */
public class TableStyle {

    public static final int CELL_ALIGN_RIGHT = SwingConstants.RIGHT;
    JTable table;

    public TableStyle(JTable table) {
        this.table = table;
    }

    public void HideColumn(int col) {
        TableColumn c = table.getColumnModel().getColumn(col);
        c.setMinWidth(0);
        c.setMaxWidth(0);
        c.setPreferredWidth(0);
    }

    public void cellAlign(int col, int align) {
        DefaultTableCellRenderer r = new DefaultTableCellRenderer();
        r.setHorizontalAlignment(align);
        table.getColumnModel().getColumn(col).setCellRenderer(r);
    }

    public void clearRows() {
        ((DefaultTableModel) table.getModel()).setRowCount(0);
    }

    public void autoResize() {
        table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
    }

    public long getLong(int col) {
        Object v = table.getModel().getValueAt(table.convertRowIndexToModel(table.getSelectedRow()), col);
        return Long.parseLong(String.valueOf(v));
    }
}
