/*
 * Closing stock quantity and value totalled per item category instead of group.
 */
package px.dordatix.ui.inv.stock.ui;

public class Closing_Stock_Category extends Closing_Stock_Grouped {

    public Closing_Stock_Category() {
        super("CLOSING STOCK | CATEGORY", "CATEGORY", "cat_id");
    }
}
