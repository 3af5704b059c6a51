/*
 * Totals the inventory statement, with value columns, per item category; items without a category
 * come under '-'.
 */
package px.dordatix.ui.inv.stmts;

public class Inv_Stmt_By_Category0 extends Inv_Stmt_All_Items {

    public Inv_Stmt_By_Category0() {
        super("INVENTORY STATEMENT BY CATEGORY", "CATEGORY", "COALESCE(c.name, '-')", true);
    }
}
