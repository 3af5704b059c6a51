/*
 * Inward and outward quantities per item group for the period, without value columns.
 */
package px.dordatix.ui.inv.stock.ui;

import px.dordatix.ui.inv.stmts.Inv_Stmt_All_Items;

public class Stock_IO_Group extends Inv_Stmt_All_Items {

    public Stock_IO_Group() {
        super("INWARD & OUTWARD | GROUP", "GROUP", "COALESCE(g.name, '-')", false);
    }
}
