/*
 * Formats amounts to exactly two decimals, rounding half up: 2.345 gives "2.35" and 3 gives
 * "3.00".
 */
package com.dordatix.desktop.utils.xtra;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Decimals {

    public static String get2(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String get2(double d) {
        return get2(BigDecimal.valueOf(d));
    }
}
