/*
 * Holds one voucher line. The empty constructor starts text fields as empty text and conversion at
 * 1, while the other constructor fills every field from a row of line and voucher columns. The
 * getters return fields unchanged.
 */
package px.dordatix.db.models.pos;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * One item line of a voucher, as a row of line_view. qnty is in the item's main unit; unit is the
 * unit it was billed in.
 */
public class InvVoucher {

    public long id, masterId, itemId, godownId, vchNo, longDate;
    public int vchGroup;
    /**
     * Empty-text defaults keep a new line free of null text, but the ResultSet constructor can
     * still set null from SQL NULL.
     */
    public String itemName = "", batchNo = "", unit = "", io = "", vchType = "", ledgerName = "", altUnit = "";
    /**
     * A conversion of 1 means the billed quantity equals qnty, with no scaling.
     */
    public double qnty, price, disc, tax, amount, conversion = 1;

    public InvVoucher() {
    }

    /**
     * VchItemLoader also maps stock_line rows here, so both sources must supply every column read
     * below, or SQLException is thrown. Numeric NULLs read as 0.
     */
    public InvVoucher(ResultSet rs) throws SQLException {
        id = rs.getLong("id");
        masterId = rs.getLong("master_id");
        itemId = rs.getLong("item_id");
        itemName = rs.getString("item_name");
        batchNo = rs.getString("batch_no");
        godownId = rs.getLong("godown_id");
        qnty = rs.getDouble("qnty");
        unit = rs.getString("unit");
        price = rs.getDouble("price");
        disc = rs.getDouble("disc");
        tax = rs.getDouble("tax");
        amount = rs.getDouble("amount");
        io = rs.getString("io");
        vchGroup = rs.getInt("grp");
        vchType = rs.getString("vtype");
        vchNo = rs.getLong("vno");
        longDate = rs.getLong("dt");
        ledgerName = rs.getString("lname");
        altUnit = rs.getString("alt_unit");
        conversion = rs.getDouble("conversion");
    }

    public String getInventoryIO() {
        return io;
    }

    public double getQntyShipped() {
        return qnty;
    }

    public long getId() {
        return id;
    }

    public long getMasterId() {
        return masterId;
    }

    public long getLongDate() {
        return longDate;
    }

    public String getLedgerName() {
        return ledgerName;
    }

    public String getVchType() {
        return vchType;
    }

    public long getVchNo() {
        return vchNo;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public long getVchGroup() {
        return vchGroup;
    }

    public double getTotalAmount() {
        return amount;
    }
}
