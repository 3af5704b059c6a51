package px.medx.pos.proforma;

import px.dordatix.db.models.pos.VchGroup;
import px.medx.pos.entr.ui.MedxEntr_Prof;
import px.xrpts.pos.cmn.VchDatewise;

/**
 * Proformas listed by date. Enter on a row opens that proforma's entry window.
 */
public class Prof_Datewise extends VchDatewise {

    public Prof_Datewise() {
        super("PROFORMA DATEWISE", VchGroup.PROFORMA, MedxEntr_Prof::new);
    }
}
