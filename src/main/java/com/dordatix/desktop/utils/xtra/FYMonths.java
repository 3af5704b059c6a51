/*
 * getMonths finds the fiscal year that holds Duration's start, then builds its twelve months as
 * FYDates. Each runs from the first millisecond of its month to one millisecond before the first
 * of the next month.
 */
package com.dordatix.desktop.utils.xtra;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The twelve months, April to March, of the fiscal year that holds the start of Duration.
 */
public class FYMonths {

    public static List<FYDates> getMonths() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(Duration.getAppDuration()[0]);
        int year = c.get(Calendar.MONTH) < Calendar.APRIL ? c.get(Calendar.YEAR) - 1 : c.get(Calendar.YEAR);
        List<FYDates> list = new ArrayList<>();
        for (int m = 0; m < 12; m++) {
            // m counts months from April. m=0 gives month (0+3)%12+1 = 4 in year, and m=9 gives
            // (9+3)%12+1 = 1, January, in year+(12/12) = year+1.
            long first = DateTimes.millis(year + (m + 3) / 12, (m + 3) % 12 + 1, 1);
            long next = DateTimes.millis(year + (m + 4) / 12, (m + 4) % 12 + 1, 1);
            list.add(new FYDates(first, next - 1));
        }
        return list;
    }

    public static class FYDates {

        long datFrom, datTo;

        FYDates(long datFrom, long datTo) {
            this.datFrom = datFrom;
            this.datTo = datTo;
        }

        public long getDatFrom() {
            return datFrom;
        }

        public long getDatTo() {
            return datTo;
        }

        /**
         * Short month name in the default locale, upper-cased and followed by the year.
         */
        public String getMonth() {
            return new SimpleDateFormat("MMM-yyyy").format(new Date(datFrom)).toUpperCase();
        }
    }
}
