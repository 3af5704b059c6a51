/*
 * Sale-side item entry panel that handles units and focus the same way as the purchase panel but
 * prices from sale prices. setPrice starts from the item's tax-inclusive and tax-exclusive prices,
 * swaps in scheme prices when a scheme applies, and scales them to the selected unit. It then
 * fills the price, MRP, stock, discount and location labels. setInventory must run before
 * loadUnits and setPrice.
 */
package px.medx.pos.entr.parts;

import com.dordatix.desktop.utils.xtra.Decimals;

import java.math.BigDecimal;
import java.math.RoundingMode;

import px.dordatix.db.db.inv.stock.StockSave;
import px.dordatix.db.models.inv.ViewInventory;
import px.dordatix.ui.pos.entr.utils.POSObserver;
import px.dordatix.ui.pos.entr.utils.POS_Components;

public class Medx_ItemEntry_S extends Medx_LayerItemEntry {

    public Medx_ItemEntry_S(POS_Components pos, POSObserver observer) {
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

        getcbox_Unit().addItem(inventory.getUnit());
        if (!inventory.getUnit().equals(inventory.getAltUnit())) {
            getcbox_Unit().addItem(inventory.getAltUnit());
        }

    }

    @Override
    public void setPrice() {

        // new BigDecimal(double) keeps the double's exact binary value, so rounding only happens
        // at the unit division and in Decimals.get2.
        BigDecimal priceInclTax = new BigDecimal(inventory.getPriceWithTax());
        BigDecimal priceExclTax = new BigDecimal(inventory.getPriceWithoutTax());

        // Scheme prices replace the defaults only when a scheme id is set and that scheme's
        // tax-inclusive price is above 0. A scheme with no price for this item falls back to the
        // normal prices.
        if (posC.getSchemeId() > 0) {
            if (inventory.getPriceWithTax(posC.getSchemeId()) > 0) {
                priceInclTax = new BigDecimal(inventory.getPriceWithTax(posC.getSchemeId()));
                priceExclTax = new BigDecimal(inventory.getPriceWithoutTax(posC.getSchemeId()));
            }

        }

        // Any index past 0 is the alternate unit, so both prices are divided by the conversion to
        // 6 places with HALF_EVEN. For example, 100 with a conversion of 3 gives 33.333333. A
        // conversion of 0 makes divide throw ArithmeticException.
        if (getcbox_Unit().getSelectedIndex() > 0) {
            priceInclTax = priceInclTax.divide(new BigDecimal(inventory.getUnitConversion()), 6, RoundingMode.HALF_EVEN);
            priceExclTax = priceExclTax.divide(new BigDecimal(inventory.getUnitConversion()), 6, RoundingMode.HALF_EVEN);
        }

        if (editIndex == -1) {
            String priceWTax = Decimals.get2(priceInclTax);
            String priceWOTax = Decimals.get2(priceExclTax);

            getl_Price_With_Tax().setText(priceWTax);
            getl_Price_Without_Tax().setText(priceWOTax);
            getl_TaxPercentage().setText(Decimals.get2(inventory.getTaxPercentage()));

            gettf_Price().setText(posC.isInclusiveOfTax() ? priceWTax : priceWOTax);
            gettf_Price().selectAll();
        }

        getl_MRP().setText(Decimals.get2(inventory.getMRP()));
        getl_Stock().setText(inventory.getStrStock());
        // Unlike the price fields, the discount field is overwritten from the item even when
        // editIndex is not -1.
        gettf_DiscP().setText(Decimals.get2(inventory.getSaleDisc()));

        new StockSave().checkIfStockExists(
                inventory.getItemId(),
                inventory.getBatchNo(),
                posC.getGodownId(getcbox_Godown().getSelectedIndex())
        );

        getl_RackNo().setText(inventory.getRackNo());
        getl_ShelfNO().setText(inventory.getShelfNo());
        

    }

}
