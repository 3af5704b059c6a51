/*
 * A plain holder for one row of vch_view: the ResultSet constructor copies each named column into
 * its field, and the no-argument constructor leaves numbers at zero and text at empty strings.
 */
package px.dordatix.db.models.pos;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * One voucher, or a sum of vouchers (count in cnt), as a row of vch_view.
 */
public class InvVoucherMaster {

    /**
     * ledger2Id and refId come from the ledger2_id and ref_id columns; count comes from cnt.
     */
    public long id, vchNo, longDate, ledgerId, ledger2Id, refId, count;
    public int vchGroup;
    public String vchType = "", ledgerName = "", gstin = "", user = "", narration = "";
    public double gross, discount, tax, net, received;

    public InvVoucherMaster() {
    }

    /**
     * The cursor must already sit on a row. getString returns null for a NULL column, which
     * replaces the empty-string defaults.
     */
    public InvVoucherMaster(ResultSet rs) throws SQLException {
        id = rs.getLong("id");
        vchGroup = rs.getInt("grp");
        vchType = rs.getString("vtype");
        vchNo = rs.getLong("vno");
        longDate = rs.getLong("dt");
        ledgerId = rs.getLong("ledger_id");
        ledger2Id = rs.getLong("ledger2_id");
        ledgerName = rs.getString("lname");
        gstin = rs.getString("gstin");
        gross = rs.getDouble("gross");
        discount = rs.getDouble("disc");
        tax = rs.getDouble("tax");
        net = rs.getDouble("net");
        refId = rs.getLong("ref_id");
        user = rs.getString("usr");
        narration = rs.getString("narration");
        count = rs.getLong("cnt");
        received = rs.getDouble("received");
    }
}
