package com.dordatix.desktop.utils.xtra;

import java.util.Calendar;

/**
 * The application period that report pickers start from; by default the current fiscal year,
 * April to March.
 */
public class Duration {

    static long from, to;

    static {
        Calendar c = Calendar.getInstance();
        setFiscalYear(c.get(Calendar.MONTH) < Calendar.APRIL ? c.get(Calendar.YEAR) - 1 : c.get(Calendar.YEAR));
    }

    public static void setAppDuration(long from, long to) {
        Duration.from = from;
        Duration.to = to;
    }

    public static long[] getAppDuration() {
        return new long[]{from, to};
    }

    /** April of startYear to the end of March the year after. */
    public static void setFiscalYear(int startYear) {
        setAppDuration(DateTimes.millis(startYear, 4, 1), DateTimes.millis(startYear + 1, 4, 1) - 1);
    }
}
