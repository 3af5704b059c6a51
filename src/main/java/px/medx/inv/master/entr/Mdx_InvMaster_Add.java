/*
 * Builds one item row and its first batch row from the 25 form fields and writes both in one
 * transaction. The constructor turns the group, category, unit and flag fields into choice lists.
 * add() maps field values by index onto the ITEM and BATCH column lists. It inserts when itemId is
 * 0 and otherwise updates that item and its lowest-id batch. rows() then feeds the list below the
 * form.
 */
package px.medx.inv.master.entr;

import java.awt.GridLayout;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import px.dordatix.db.Db;
import px.xrpts.cmn.MasterList;

/**
 * A new item with its first batch (expiry as dd-MM-yyyy); below, the items added last.
 */
public class Mdx_InvMaster_Add extends MasterList {

    /**
     * ITEM names 20 columns in the same order as p[0] to p[19] in add(), and BATCH names 5 columns
     * matching b[0] to b[4]; reordering either string means reordering those arrays too.
     */
    static final String ITEM = "name, grp_id, cat_id, mnf, salt, unit, alt_unit, conversion, hsn, tax, rack, shelf, rol, roq, sch_h, "
            + "sch_h1, narcotic, prohibited, sale_disc, opening", BATCH = "batch_no, expiry, mrp, price, cost";
    /**
     * Stays 0 here, so every ADD inserts a new item; a nonzero value switches add() to the update
     * branch.
     */
    long itemId;

    public Mdx_InvMaster_Add() {
        super("NEW ITEM", new String[]{"ID", "ITEM", "UNIT", "TAX %", "STOCK"}, "NAME", "GROUP", "CATEGORY", "MANUFACTURER", "SALT",
                "UNIT", "ALT UNIT", "CONVERSION", "HSN", "TAX %", "RACK", "SHELF", "RE-ORDER LEVEL", "RE-ORDER QNTY", "SCHEDULE H",
                "SCHEDULE H1", "NARCOTIC", "PROHIBITED", "SALE DISC %", "BATCH NO", "EXPIRY", "MRP", "PRICE", "COST", "OPENING STOCK");
        // The ID column stays in the model but is hidden from view.
        ts.HideColumn(0);
        north.remove(lTitle);
        north.setLayout(new GridLayout(0, 10));
        // Fields 1 (GROUP) and 2 (CATEGORY) become lists of inv_group names with cat false and
        // true respectively, each headed by an empty entry.
        for (int i = 1; i < 3; i++) {
            choice(i, Stream.concat(Stream.of(""), Db.rows("SELECT name FROM inv_group WHERE cat = ? ORDER BY name", i == 2)
                    .stream().map(r -> r[0])).toList());
        }
        // Both the UNIT and ALT UNIT fields (5 and 6) are given the same unit name list.
        List<Object> units = Db.rows("SELECT name FROM unit ORDER BY name").stream().map(r -> r[0]).toList();
        choice(5, units);
        choice(6, units);
        // Fields 14 to 17 are the schedule, narcotic and prohibited flags; add() reads them as
        // true only for "YES".
        for (int i = 14; i < 18; i++) {
            choice(i, List.of("NO", "YES"));
        }
    }

    /**
     * An empty text gives 0. Any other text must be dd-MM-yyyy and becomes midnight of that day in
     * the system time zone, as epoch milliseconds. A DateTimeParseException is a RuntimeException,
     * so MasterList's ADD handler shows it instead of saving.
     */
    public static long expiry(String text) {
        return text.isEmpty() ? 0 : LocalDate.parse(text, DateTimeFormatter.ofPattern("dd-MM-yyyy")).atStartOfDay(ZoneId.systemDefault())
                .toInstant().toEpochMilli();
    }

    /**
     * Placeholder list for n parameters, e.g. marks(3) is "?, ?, ?"; n must be at least 1, since
     * repeat throws on a negative count.
     */
    static String marks(int n) {
        return "?" + ", ?".repeat(n - 1);
    }

    /**
     * The cat flag separates groups (false) from categories (true) that share the inv_group table.
     */
    static Object group(String name, boolean cat) {
        return (long) Db.num("SELECT id FROM inv_group WHERE name = ? AND cat = ?", name, cat);
    }

    @Override
    protected void add(String[] v) {
        // An empty CONVERSION defaults to 1. Opening stock comes from field 24 but sits in p[19]
        // to match ITEM's last column. itemId is appended as p[20] for the update's WHERE.
        Object[] p = {v[0], group(v[1], false), group(v[2], true), v[3], v[4], v[5], v[6], v[7].isEmpty() ? 1 : num(v[7]), v[8],
            num(v[9]), v[10], v[11], num(v[12]), num(v[13]), v[14].equals("YES"), v[15].equals("YES"), v[16].equals("YES"),
            v[17].equals("YES"), num(v[18]), num(v[24]), itemId};
        // Fields 19 to 23 are the batch values; the last slot is the item id, filled in after the
        // insert for a new item.
        Object[] b = {v[19], expiry(v[20]), num(v[21]), num(v[22]), num(v[23]), itemId};
        Db.tx(() -> {
            if (itemId == 0) {
                // Only the first 20 values are bound, leaving out itemId. The value Db.update
                // returns becomes the batch's item_id, so the item insert must come first.
                b[5] = Db.update("INSERT INTO item(" + ITEM + ") VALUES (" + marks(20) + ")", Arrays.copyOf(p, 20));
                Db.update("INSERT INTO batch(" + BATCH + ", item_id) VALUES (" + marks(6) + ")", b);
            } else {
                Db.update("UPDATE item SET (" + ITEM + ") = (" + marks(20) + ") WHERE id = ?", p);
                // All six values of b are bound: five SET values, then the item id for the
                // subquery. Only the batch with the lowest id for the item is changed.
                Db.update("UPDATE batch SET (" + BATCH + ") = (" + marks(5) + ") WHERE id = (SELECT MIN(id) FROM batch WHERE item_id = ?)", b);
            }
        });
    }

    @Override
    protected List<Object[]> rows() {
        // The 50 items with the highest ids, newest first.
        return Db.rows("SELECT id, name, unit, tax, stock FROM item_stock ORDER BY id DESC LIMIT 50");
    }
}
