/*
 * Sale quantity and amount per item category, renaming the first column to CATEGORY after the
 * parent has set it to GROUP.
 */
package px.dordatix.ui.pos.itemR.ui;

public class Sale_ItemCategory_Summary extends Sale_ItemGroup_Summary {

    public Sale_ItemCategory_Summary() {
        super("SALE | ITEM CATEGORY SUMMARY", "cat_id");
        model.setColumnIdentifiers(new String[]{"CATEGORY", "QNTY", "AMOUNT"});
    }
}
