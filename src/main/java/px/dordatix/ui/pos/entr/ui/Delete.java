/*
 * Loads one voucher master by id and shows its type, number, date, party and net. Pressing DELETE
 * removes it through VchSave. The label then gains a DELETED prefix and the button is disabled, so
 * a second press cannot be made.
 */
package px.dordatix.ui.pos.entr.ui;

import com.dordatix.desktop.utils.xtra.DateTimes;
import com.dordatix.desktop.utils.xtra.Decimals;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;

import px.dordatix.db.db.pos.vchmaster.VchMasterLoader;
import px.dordatix.db.db.pos.vchmaster.VchSave;
import px.dordatix.db.models.pos.InvVoucherMaster;

/**
 * Shows a voucher; its DELETE button is the confirm that removes it with its lines.
 */
public class Delete extends JInternalFrame {

    JLabel l_Vch = new JLabel();
    JButton Btn_Delete = new JButton("DELETE");

    public Delete(long id) {
        super("DELETE VOUCHER", true, true);
        // The label text is fixed at build time from this master and is not reloaded afterwards.
        InvVoucherMaster m = new VchMasterLoader().byId(id).get();
        l_Vch.setText(m.vchType + " NO " + m.vchNo + "   " + new DateTimes().getStrDate(m.longDate) + "   " + m.ledgerName + "   NET "
                + Decimals.get2(m.net));
        setLayout(new FlowLayout());
        add(l_Vch);
        add(Btn_Delete);
        Btn_Delete.addActionListener(e -> {
            // The delete is called with the id given to the constructor, not with a value read
            // back from the master.
            new VchSave().delete(id);
            l_Vch.setText("DELETED " + l_Vch.getText());
            Btn_Delete.setEnabled(false);
        });
        setSize(700, 100);
    }
}
