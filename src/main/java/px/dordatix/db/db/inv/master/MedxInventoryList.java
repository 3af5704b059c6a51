/*
 * Lists items, each with its first batch, by one of their flags or by having a salt. Each where
 * clause is a boolean column of item_stock used directly as the condition.
 */
package px.dordatix.db.db.inv.master;

import java.util.ArrayList;

import px.dordatix.db.models.inv.ViewInventory;

public class MedxInventoryList {

    public ArrayList<ViewInventory> byNarcotic() {
        return InvMinList.items(false, "s.narcotic");
    }

    public ArrayList<ViewInventory> byProhibited() {
        return InvMinList.items(false, "s.prohibited");
    }

    public ArrayList<ViewInventory> byScheduleH() {
        return InvMinList.items(false, "s.sch_h");
    }

    public ArrayList<ViewInventory> byScheduleH1() {
        return InvMinList.items(false, "s.sch_h1");
    }

    public ArrayList<ViewInventory> bySalt() {
        // A NULL salt also fails this comparison, so items with no salt value are left out along
        // with empty ones.
        return InvMinList.items(false, "s.salt <> ''");
    }
}
