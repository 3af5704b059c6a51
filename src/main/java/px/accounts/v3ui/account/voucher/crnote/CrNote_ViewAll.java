package px.accounts.v3ui.account.voucher.crnote;

import px.xrpts.pos.cmn.VchDatewise;

public class CrNote_ViewAll extends VchDatewise {

    public CrNote_ViewAll() {
        super("CREDIT NOTES", 27, null);
    }
}
