/*
 * The full ledger list, narrowed to ledgers in groups 4 and 5.
 */
package px.dordatix.ui.acc.ledger;

public class Ledger_DebtorNCreditor extends Ledger_ViewAll {

    public Ledger_DebtorNCreditor() {
        setTitlE("DEBTORS AND CREDITORS");
        where = "WHERE l.grp IN (4, 5)";
    }
}
