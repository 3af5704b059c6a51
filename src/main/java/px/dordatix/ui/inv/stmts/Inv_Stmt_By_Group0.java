/*
 * Totals the inventory statement, with values, per item group; ungrouped items come under '-'.
 */
package px.dordatix.ui.inv.stmts;

public class Inv_Stmt_By_Group0 extends Inv_Stmt_All_Items {

    public Inv_Stmt_By_Group0() {
        super("INVENTORY STATEMENT BY GROUPS", "GROUP", "COALESCE(g.name, '-')", true);
    }
}
