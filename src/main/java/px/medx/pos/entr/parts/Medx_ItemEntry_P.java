/*
 * Purchase-side item entry panel. setInventory stores the chosen item, loadUnits fills the unit
 * combo, and setPrice fills the cost fields from that item and checks stock for the selected
 * godown. setInventory must run before loadUnits or setPrice, since both read inventory. setPrice
 * also reads the unit and godown combo selections.
 */
package px.medx.pos.entr.parts;

import px.dordatix.db.db.inv.stock.StockSave;
import px.dordatix.db.models.inv.ViewInventory;
import px.dordatix.ui.pos.entr.utils.POSObserver;
import px.dordatix.ui.pos.entr.utils.POS_Components;

public class Medx_ItemEntry_P extends Medx_LayerItemEntry {

    public Medx_ItemEntry_P(POS_Components pos, POSObserver observer) {
        super(pos, observer);
    }

    @Override
    public void loadConfig() {
        setConfigs();

    }

    @Override
    public void setInventory(ViewInventory inv) {
        inventory = inv;
    }

    @Override
    public void loadItemDetails() {
        setItem();

        Btn_Save.setEnabled(true);
        Btn_Edit.setEnabled(false);

        // With several godowns, the godown combo is enabled and focused so a godown is chosen
        // before quantity; otherwise focus goes straight to quantity.
        if (posC.hasMultipleGodown()) {
            getcbox_Godown().setEnabled(true);
            getcbox_Godown().grabFocus();

        } else {
            getTF_Qnty().grabFocus();
        }

    }

    @Override
    public void loadUnits() {

        if (getcbox_Unit().getItemCount() > 0) {
            getcbox_Unit().removeAllItems();
        }

        // The base unit always sits at index 0, and the alternate unit, when it differs, sits at
        // index 1. setPrice relies on this order.
        getcbox_Unit().addItem(inventory.getUnit());
        if (!inventory.getUnit().equals(inventory.getAltUnit())) {
            getcbox_Unit().addItem(inventory.getAltUnit());
        }

    }

    @Override
    public void setPrice() {

        // Cost fields are filled only when editIndex is -1; otherwise the price fields keep what
        // they hold. Index 0 uses the base-unit costs, and any other index uses the SU costs.
        if (editIndex == -1) {
            if (getcbox_Unit().getSelectedIndex() == 0) {
                String costWText = df.format(inventory.getCostWithTax());
                String costWOText = df.format(inventory.getCostWithoutTax());

                getl_Price_With_Tax().setText(costWText);
                getl_Price_Without_Tax().setText(costWOText);
                getl_TaxPercentage().setText(df.format(inventory.getTaxPercentage()));

                gettf_Price().setText(posC.isInclusiveOfTax() ? costWText : costWOText);
                gettf_Price().selectAll();

            } else {
                String costWText = df.format(inventory.getCostwithtaxSU());
                String costWOText = df.format(inventory.getCostWithoutTaxSU());

                getl_Price_With_Tax().setText(costWText);
                getl_Price_Without_Tax().setText(costWOText);
                getl_TaxPercentage().setText(df.format(inventory.getTaxPercentage()));
                gettf_Price().setText(posC.isInclusiveOfTax() ? costWText : costWOText);
                gettf_Price().selectAll();

            }
        }

        // The stock label and the stock check run in every case. The result of checkIfStockExists
        // is not used here.
        getl_Stock().setText(inventory.getStrStock());
        new StockSave().checkIfStockExists(
                inventory.getItemId(),
                inventory.getBatchNo(),
                posC.getGodownId(getcbox_Godown().getSelectedIndex())
        );

    }

}
