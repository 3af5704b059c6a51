package px.medx.pos.entr.ui;

import javax.swing.JTextField;

import px.dordatix.db.models.inv.ViewInventory;

/**
 * Counter sale: a sale to CASH where a picked item is added at once, one of it.
 */
public class MedxEntr_S2 extends MedxEntr_S {

    public MedxEntr_S2() {
        setTitle("COUNTER SALE");
        cb_Party.setSelectedItem("CASH");
    }

    @Override
    public void process(ViewInventory item) {
        processUi(item);
        ((JTextField) itemEntry.getTF_Qnty()).setText("1");
        itemEntry.saveLine(-1);
    }
}
