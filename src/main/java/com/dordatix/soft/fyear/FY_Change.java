/*
 * Offers eleven fiscal years, next year first, and preselects the one that holds Duration's
 * current start. SET parses the first four characters of the choice as the start year, passes it
 * to Duration.setFiscalYear and refreshes the period label.
 */
package com.dordatix.soft.fyear;

import com.dordatix.desktop.utils.xtra.DateTimes;
import com.dordatix.desktop.utils.xtra.Duration;

import java.awt.FlowLayout;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;

/**
 * Chooses the fiscal year, April to March, that Duration holds.
 */
public class FY_Change extends JInternalFrame {

    JComboBox<String> cbox_Year = new JComboBox<>();
    JLabel l_Period = new JLabel();

    public FY_Change() {
        super("CHANGE FISCAL YEAR", true, true);
        setLayout(new FlowLayout());
        int y = year(System.currentTimeMillis());
        // i runs from y+1 down to y-9, giving eleven entries with the newest first.
        for (int i = y + 1; i > y - 10; i--) {
            cbox_Year.addItem(fy(i));
        }
        // When Duration's year is not in the list, this leaves the box's selection as it was.
        cbox_Year.setSelectedItem(fy(year(Duration.getAppDuration()[0])));
        JButton set = new JButton("SET");
        set.addActionListener(e -> {
            Duration.setFiscalYear(Integer.parseInt(((String) cbox_Year.getSelectedItem()).substring(0, 4)));
            showPeriod();
        });
        add(new JLabel("FISCAL YEAR"));
        add(cbox_Year);
        add(set);
        add(l_Period);
        showPeriod();
        setSize(600, 100);
    }

    static String fy(int y) {
        // The second part is the next year mod 100, zero-padded: fy(2009) gives "2009-10" and
        // fy(1999) gives "1999-00".
        return String.format("%d-%02d", y, (y + 1) % 100);
    }

    static int year(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        // January to March belong to the fiscal year that began in the April before.
        return c.get(Calendar.YEAR) - (c.get(Calendar.MONTH) < Calendar.APRIL ? 1 : 0);
    }

    void showPeriod() {
        long[] d = Duration.getAppDuration();
        l_Period.setText("PERIOD: " + new DateTimes().getStrDate(d[0]) + " TO " + new DateTimes().getStrDate(d[1]));
    }
}
