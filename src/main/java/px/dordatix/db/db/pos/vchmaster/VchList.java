package px.dordatix.db.db.pos.vchmaster;

import java.util.ArrayList;

import px.dordatix.db.Db;
import px.dordatix.db.models.pos.InvVoucherMaster;

/**
 * The vouchers of one group: by period, by search, or summed by party. Each method keeps its
 * result for get().
 */
public class VchList {

    static final String SUMS = "SUM(gross) gross, SUM(disc) disc, SUM(tax) tax, SUM(net) net, 0 ref_id, '' usr, "
            + "'' narration, SUM(cnt) cnt, SUM(received) received FROM vch_view WHERE grp = ? AND dt BETWEEN ? AND ?";
    final int vchGroup;
    ArrayList<InvVoucherMaster> list;

    public VchList(int vchGroup) {
        this.vchGroup = vchGroup;
    }

    public static ArrayList<InvVoucherMaster> query(String sql, Object... p) {
        return Db.list(sql, InvVoucherMaster::new, p);
    }

    public VchList byDate(long from, long to) {
        list = query("SELECT * FROM vch_view WHERE grp = ? AND dt BETWEEN ? AND ? ORDER BY dt, vno", vchGroup, from, to);
        return this;
    }

    /** Vouchers of any date whose party name holds the text, or whose number is the text. */
    public VchList search(String text) {
        list = query("SELECT * FROM vch_view WHERE grp = ? AND (UPPER(lname) LIKE ? OR CAST(vno AS VARCHAR) = ?) ORDER BY dt, vno",
                vchGroup, "%" + text.trim().toUpperCase() + "%", text.trim());
        return this;
    }

    public VchList partySummary(long from, long to) {
        list = query("SELECT 0 id, grp, '' vtype, 0 vno, MAX(dt) dt, ledger_id, 0 ledger2_id, lname, gstin, " + SUMS
                + " GROUP BY grp, ledger_id, lname, gstin ORDER BY lname", vchGroup, from, to);
        return this;
    }

    public ArrayList<InvVoucherMaster> get() {
        return list;
    }
}
