package px.dordatix.ui.pos.jobs.ui;

import px.xrpts.pos.cmn.VchDatewise;

public class JO_Datewise extends VchDatewise {

    public JO_Datewise() {
        super("JOB ORDER DATEWISE", 11, null);
    }
}
