package px.dordatix.gst.ui.pos;

import java.util.List;

import px.dordatix.db.Db;
import px.dordatix.db.models.pos.VchGroup;
import px.xrpts.cmn.Report;

/**
 * The vouchers of one kind in the period with the party's GSTIN, taxable value, CGST and SGST
 * (half the tax each) and total.
 */
public class GST_Sales extends Report {

    public static final String[] COLS = {"DATE", "NO", "PARTY", "GSTIN", "TAXABLE", "CGST", "SGST", "TOTAL"};
    public static final String Q = "SELECT dt, vno, lname, gstin, gross - disc, tax / 2, tax / 2, net FROM vch_view "
            + "WHERE grp = ? AND dt BETWEEN ? AND ? ";
    final int vchGroup;

    public GST_Sales() {
        this("GST OF SALES", VchGroup.SALE);
    }

    protected GST_Sales(String title, int vchGroup) {
        super(title, true, COLS);
        this.vchGroup = vchGroup;
        sums = new int[]{4, 5, 6, 7};
    }

    @Override
    protected List<Object[]> rows() {
        long[] p = getPeriod();
        return Db.rows(Q + "ORDER BY dt, vno", vchGroup, p[0], p[1]);
    }
}
