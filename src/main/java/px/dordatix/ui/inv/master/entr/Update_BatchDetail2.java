/*
 * Shows the item's batches. With newBatch, six inputs insert a batch. Otherwise a batch selector
 * plus four price fields update that batch. In edit mode, choosing a batch and every loadData both
 * fill the price fields from the batch row.
 */
package px.dordatix.ui.inv.master.entr;

import java.awt.GridLayout;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import px.dordatix.db.Db;
import px.medx.inv.master.entr.Mdx_InvMaster_Add;
import px.xrpts.cmn.MasterList;

/**
 * The item's batches. With newBatch it adds one; otherwise it changes the prices of the batch
 * chosen, its present prices loaded into the form.
 */
public class Update_BatchDetail2 extends MasterList {

    final long itemId;
    final boolean newBatch;

    public Update_BatchDetail2(long itemId, String batch, boolean newBatch) {
        // Edit mode drops EXPIRY from the inputs, so price inputs sit at indices 1 to 4 in edit
        // mode but 2 to 5 for a new batch.
        super(newBatch ? "NEW BATCH" : "CHANGE PRICE", new String[]{"BATCH", "EXPIRY", "MRP", "PRICE", "COST", "PTR"}, newBatch
                ? new String[]{"BATCH NO", "EXPIRY", "MRP", "PRICE", "COST", "PTR"} : new String[]{"BATCH", "MRP", "PRICE", "COST", "PTR"});
        this.itemId = itemId;
        this.newBatch = newBatch;
        // The item's name is appended to the title.
        setTitlE(getTitle() + " | " + Db.str("SELECT name FROM item WHERE id = ?", itemId));
        if (!newBatch) {
            // Input 0 becomes a combo box of the item's batch numbers in id order.
            choice(0, Db.rows("SELECT batch_no FROM batch WHERE item_id = ? ORDER BY id", itemId).stream().map(r -> r[0]).toList());
            JComboBox<?> box = (JComboBox<?>) inputs[0];
            // An empty batch argument keeps the combo box's default selection.
            if (!batch.isEmpty()) {
                box.setSelectedItem(batch);
            }
            box.addActionListener(e -> prices());
        }
        // The title label is removed and the north panel becomes a six-column grid.
        north.remove(lTitle);
        north.setLayout(new GridLayout(0, 6));
        setSize(1000, 300);
    }

    void prices() {
        // Expects the selected batch to exist for this item, since get(0) takes the first row.
        Object[] r = Db.rows("SELECT mrp, price, cost, ptr FROM batch WHERE item_id = ? AND batch_no = ?", itemId, value(0)).get(0);
        // Inputs 1 to 4 take mrp, price, cost and ptr; input 0 is the batch.
        for (int i = 1; i < 5; i++) {
            ((JTextField) inputs[i]).setText(String.valueOf(r[i - 1]));
        }
    }

    @Override
    public void loadData() {
        // Prices are refreshed before the table reloads, so the form always matches the selected
        // batch.
        if (!newBatch) {
            prices();
        }
        super.loadData();
    }

    @Override
    protected void add(String[] v) {
        if (newBatch) {
            // The expiry text is converted by Mdx_InvMaster_Add.expiry.
            Db.update("INSERT INTO batch(item_id, batch_no, expiry, mrp, price, cost, ptr) VALUES (?, ?, ?, ?, ?, ?, ?)", itemId, v[0],
                    Mdx_InvMaster_Add.expiry(v[1]), num(v[2]), num(v[3]), num(v[4]), num(v[5]));
        } else {
            // The batch is matched by item and batch number.
            Db.update("UPDATE batch SET mrp = ?, price = ?, cost = ?, ptr = ? WHERE item_id = ? AND batch_no = ?", num(v[1]), num(v[2]),
                    num(v[3]), num(v[4]), itemId, v[0]);
        }
    }

    @Override
    protected List<Object[]> rows() {
        // NULLIF shows a stored expiry of 0 as null.
        return Db.rows("SELECT batch_no, NULLIF(expiry, 0), mrp, price, cost, ptr FROM batch WHERE item_id = ? ORDER BY id", itemId);
    }
}
