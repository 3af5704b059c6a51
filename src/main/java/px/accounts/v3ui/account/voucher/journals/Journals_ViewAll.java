package px.accounts.v3ui.account.voucher.journals;

import px.xrpts.pos.cmn.VchDatewise;

public class Journals_ViewAll extends VchDatewise {

    public Journals_ViewAll() {
        super("JOURNALS", 23, null);
    }
}
