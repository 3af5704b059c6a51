package px.dordatix.db.models.inv;

import java.math.BigDecimal;
import java.math.RoundingMode;

import px.dordatix.db.models.pos.InvVoucher;

/**
 * Writes quantities held in the main unit as text in the main and alternate units.
 */
public class StockFactory {

    /**
     * Whole main units, then the rest in alternate units kept to scale places: 2.5 with a conversion
     * of 10 gives "2 STRIP 5 TAB".
     */
    public static String getStrStock(double qty, double conversion, int scale, String unit, String altUnit) {
        BigDecimal q = BigDecimal.valueOf(Math.abs(qty)).setScale(6, RoundingMode.HALF_UP);
        String sign = qty < 0 ? "-" : "";
        if (unit.equals(altUnit) || conversion == 1) {
            return sign + q.stripTrailingZeros().toPlainString() + " " + unit;
        }
        BigDecimal whole = q.setScale(0, RoundingMode.DOWN);
        BigDecimal rest = q.subtract(whole).multiply(BigDecimal.valueOf(conversion)).setScale(scale, RoundingMode.HALF_UP);
        return sign + whole.toPlainString() + " " + unit + (rest.signum() == 0 ? "" : " " + rest.toPlainString() + " " + altUnit);
    }

    /** The quantity in the unit it was billed in. */
    public static String getBilledQnty(InvVoucher v) {
        return billedQnty(v) + " " + v.unit;
    }

    public static String billedQnty(InvVoucher v) {
        double qty = v.unit.equals(v.altUnit) && v.conversion != 1 ? v.qnty * v.conversion : v.qnty;
        return BigDecimal.valueOf(qty).setScale(6, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
