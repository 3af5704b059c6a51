/*
 * Inward and outward quantities per category for the period, reusing the statement query without
 * its value columns.
 */
package px.dordatix.ui.inv.stock.ui;

import px.dordatix.ui.inv.stmts.Inv_Stmt_All_Items;

public class Stock_IO_Category extends Inv_Stmt_All_Items {

    public Stock_IO_Category() {
        super("INWARD & OUTWARD | CATEGORY", "CATEGORY", "COALESCE(c.name, '-')", false);
    }
}
