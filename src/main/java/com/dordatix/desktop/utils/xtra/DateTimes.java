/*
 * Date helpers in the default time zone: a dd-MM-yyyy formatter, the midnight that starts the day
 * of a given instant, and the millis of a calendar date.
 */
package com.dordatix.desktop.utils.xtra;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimes {

    public String getStrDate(long millis) {
        return new SimpleDateFormat("dd-MM-yyyy").format(new Date(millis));
    }

    public static long dayStart(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * month is 1-based and shifted down for Calendar. clear() drops the time of day, so millis(y,
     * 4, 1) is midnight at the start of 1 April of year y.
     */
    public static long millis(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }
}
