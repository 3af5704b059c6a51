/*
 * Fills the inherited item form with an existing item so that ADD, renamed SAVE, runs the update
 * branch of add(). The constructor sets itemId. loadData() copies the item's values into the
 * inputs in field order and then lets the parent reload its list.
 */
package px.medx.inv.master.entr;

import com.dordatix.desktop.utils.xtra.DateTimes;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import px.dordatix.db.Db;
import px.dordatix.db.db.inv.master.InvMinList;
import px.dordatix.db.models.inv.ViewInventory;

/**
 * The item form loaded with the item and its first batch; SAVE writes them back.
 */
public class Mdx_InvMaster_Update extends Mdx_InvMaster_Add {

    public Mdx_InvMaster_Update(long itemId) {
        this.itemId = itemId;
        setTitlE("UPDATE ITEM");
        Btn_Add.setText("SAVE");
    }

    @Override
    public void loadData() {
        // get(0) assumes the item exists and throws if the query returns no row.
        ViewInventory v = InvMinList.items(false, "s.id = ?", itemId).get(0);
        // The order must match the form's 25 fields exactly; the opening stock is read straight
        // from the item table.
        Object[] r = {v.name, v.grpName, v.catName, v.mnf, v.salt, v.unit, v.altUnit, v.conversion, v.hsn, v.tax, v.rackNo, v.shelfNo,
            v.rol, v.roq, v.schH, v.schH1, v.narcotic, v.prohibited, v.saleDisc, v.batchNo,
            v.expiry == 0 ? "" : new DateTimes().getStrDate(v.expiry), v.mrp, v.price, v.cost, Db.num("SELECT opening FROM item WHERE id = ?", itemId)};
        for (int i = 0; i < r.length; i++) {
            // Booleans become "YES"/"NO" so the flag choice lists can select them, and null
            // becomes an empty text.
            Object o = r[i] instanceof Boolean ? (Boolean) r[i] ? "YES" : "NO" : r[i] == null ? "" : r[i];
            if (inputs[i] instanceof JTextField) {
                ((JTextField) inputs[i]).setText(String.valueOf(o));
            } else {
                ((JComboBox<?>) inputs[i]).setSelectedItem(o);
            }
        }
        // Runs after the inputs are filled, reloading the list rows.
        super.loadData();
    }
}
