package px.medx.pos.entr.ui;

import px.dordatix.db.models.pos.VchGroup;

public class MedxEntr_Prof extends MedxEntr {

    public MedxEntr_Prof() {
        super("PROFORMA", VchGroup.PROFORMA, false, 0);
    }
}
