/*
 * Reads date pickers as day bounds: getFirstMillis gives the picked day's start, getLastMillis one
 * millisecond before the next day's start, and getPeriod pairs the start of one picker with the
 * end of another.
 */
package uistyle.dtPiker;

import com.dordatix.desktop.utils.xtra.DateTimes;

import java.util.Calendar;

import org.jdesktop.swingx.JXDatePicker;

/**
 * Reads a date picker as the first or last millisecond of its day.
 */
public class DatePkrs {

    public static long getFirstMillis(JXDatePicker p) {
        return DateTimes.dayStart(p.getDateInMillis());
    }

    public static long getLastMillis(JXDatePicker p) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(getFirstMillis(p));
        // Adding one calendar day, not a fixed 24 hours, keeps the end right on days of another
        // length in the default time zone.
        c.add(Calendar.DATE, 1);
        return c.getTimeInMillis() - 1;
    }

    public static long[] getPeriod(JXDatePicker from, JXDatePicker to) {
        return new long[]{getFirstMillis(from), getLastMillis(to)};
    }

    public static String getStrDate(JXDatePicker p) {
        return new DateTimes().getStrDate(p.getDateInMillis());
    }

    public static JXDatePicker create(long millis) {
        JXDatePicker p = new JXDatePicker();
        p.setFormats("dd-MM-yyyy");
        p.setDateInMillis(millis);
        return p;
    }
}
