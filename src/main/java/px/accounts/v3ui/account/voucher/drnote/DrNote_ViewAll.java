package px.accounts.v3ui.account.voucher.drnote;

import px.xrpts.pos.cmn.VchDatewise;

public class DrNote_ViewAll extends VchDatewise {

    public DrNote_ViewAll() {
        super("DEBIT NOTES", 28, null);
    }
}
