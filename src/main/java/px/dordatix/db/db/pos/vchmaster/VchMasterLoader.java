/*
 * Loads one voucher head by id, or a period's total for a group as a single synthetic voucher. The
 * result is kept for get.
 */
package px.dordatix.db.db.pos.vchmaster;

import px.dordatix.db.models.pos.InvVoucherMaster;

public class VchMasterLoader {

    InvVoucherMaster master;

    public VchMasterLoader byId(long id) {
        // get(0) throws IndexOutOfBoundsException when no voucher has that id.
        master = VchList.query("SELECT * FROM vch_view WHERE id = ?", id).get(0);
        return this;
    }

    /** The vouchers of a group in the period, summed into one. */
    public VchMasterLoader byDatewiseSummary(long from, long to, int vchGroup) {
        // An aggregate with no GROUP BY yields exactly one row even when no voucher matches, with
        // null sums in that case.
        master = VchList.query("SELECT 0 id, 0 grp, '' vtype, 0 vno, 0 dt, 0 ledger_id, 0 ledger2_id, '' lname, '' gstin, "
                + VchList.SUMS, vchGroup, from, to).get(0);
        // The query fills grp and dt with 0, so the group and the period start are set here.
        master.vchGroup = vchGroup;
        master.longDate = from;
        return this;
    }

    public InvVoucherMaster get() {
        return master;
    }
}
