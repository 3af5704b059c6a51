/*
 * Fixed table with one row per fiscal month from FYMonths plus a TOTAL row, filled in place rather
 * than through fill(). Values reach it through updateTableRow(), one month row at a time, and
 * loadTotal() then sums the month rows into the last row. Both queue their changes on the event
 * thread, so they may be called from a background thread.
 */
package px.xrpts.pos.cmn;

import com.dordatix.desktop.utils.xtra.DateTimes;
import com.dordatix.desktop.utils.xtra.Decimals;
import com.dordatix.desktop.utils.xtra.FYMonths;

import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import px.dordatix.db.models.pos.InvVoucherMaster;
import px.xrpts.cmn.Report;

/**
 * One row a month of the fiscal year, and a total row; rows are filled as each month loads.
 */
public abstract class MonthlySummary extends Report {

    /**
     * Read once when the frame is built; table row r is months.get(r), and row months.size() is
     * TOTAL.
     */
    final List<FYMonths.FYDates> months = FYMonths.getMonths();

    public MonthlySummary() {
        super("", false, "MONTH", "VOUCHERS", "GROSS", "DISCOUNT", "TAX", "NET");
        for (FYMonths.FYDates m : months) {
            // Only the MONTH cell is set; the other cells stay null until updateTableRow() fills
            // them.
            model.addRow(new Object[]{m.getMonth()});
        }
        model.addRow(new Object[]{"TOTAL"});
    }

    @Override
    protected void opened() {
        // The no-argument setTitle() is the subclass hook that sets lTitle; the next line copies
        // that text to the frame's title bar.
        setTitle();
        setTitle(lTitle.getText());
        setTableKeys();
        loadData();
    }

    public abstract void setTitle();

    @Override
    public abstract void loadData();

    public abstract void setTableKeys();

    @Override
    public abstract void printReport();

    public JLabel getLTitle() {
        return lTitle;
    }

    public List<FYMonths.FYDates> getMonths() {
        return months;
    }

    public void updateTableRow(InvVoucherMaster m, int row) {
        SwingUtilities.invokeLater(() -> {
            // count goes to VOUCHERS as it is; the four amounts are cast to Double and shown with
            // two decimals in columns 2 to 5.
            Object[] v = {m.count, m.gross, m.discount, m.tax, m.net};
            for (int c = 0; c < v.length; c++) {
                model.setValueAt(c == 0 ? v[c] : Decimals.get2((Double) v[c]), row, c + 1);
            }
        });
    }

    public void loadTotal() {
        SwingUtilities.invokeLater(() -> {
            // Sums rows 0 to months.size()-1, leaving out TOTAL; each month cell must hold a
            // number by then, since a null cell becomes the text null and fails to parse.
            for (int c = 1; c < model.getColumnCount(); c++) {
                double sum = 0;
                for (int r = 0; r < months.size(); r++) {
                    sum += Double.parseDouble(String.valueOf(model.getValueAt(r, c)));
                }
                // VOUCHERS is totalled as a whole number, e.g. 12 and 30 give 42; the amount
                // columns get two decimals.
                model.setValueAt(c == 1 ? String.valueOf((long) sum) : Decimals.get2(sum), months.size(), c);
            }
        });
    }

    /** The selected month, or the whole year on the total row. */
    public long[] getDuration() {
        int row = table.getSelectedRow();
        // TOTAL's index equals months.size(), which is how it is told apart from a month row.
        boolean month = row < months.size();
        return new long[]{months.get(month ? row : 0).getDatFrom(), months.get(month ? row : months.size() - 1).getDatTo()};
    }

    public Map getPrintMap() {
        Map<String, String> map = printMap(lTitle.getText());
        // The printed dates are the fiscal year's first and last days; they replace what
        // printMap() set, which is empty because this report has no pickers.
        map.put("DATE_FROM", new DateTimes().getStrDate(months.get(0).getDatFrom()));
        map.put("DATE_TO", new DateTimes().getStrDate(months.get(months.size() - 1).getDatTo()));
        return map;
    }
}
