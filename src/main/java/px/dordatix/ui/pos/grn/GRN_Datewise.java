package px.dordatix.ui.pos.grn;

import px.xrpts.pos.cmn.VchDatewise;

public class GRN_Datewise extends VchDatewise {

    public GRN_Datewise() {
        super("GRN DATEWISE", 4, null);
    }
}
