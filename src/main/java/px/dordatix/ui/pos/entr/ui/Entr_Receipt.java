/*
 * Shows a sale's net, received amount and balance, and fills the amount field with that balance.
 * On SAVE it writes a receipt voucher with no lines that refers to the sale, then reloads the sale
 * so that the label and the prefilled amount show what is stored after the save.
 */
package px.dordatix.ui.pos.entr.ui;

import com.dordatix.desktop.utils.xtra.Decimals;

import java.awt.FlowLayout;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import px.dordatix.db.db.pos.vchmaster.VchMasterLoader;
import px.dordatix.db.db.pos.vchmaster.VchSave;
import px.dordatix.db.models.pos.InvVoucherMaster;
import px.dordatix.db.models.pos.VchGroup;

/**
 * A receipt against a sale: shows its net, what was received and the balance, and saves the
 * amount entered as a cash receipt linked to the sale.
 */
public class Entr_Receipt extends JInternalFrame {

    /**
     * Id of the sale; the sale itself is reloaded from this id after each save.
     */
    final long saleId;
    InvVoucherMaster sale;
    JLabel l_Sale = new JLabel();
    JTextField tf_Amount = new JTextField(10);
    JButton Btn_Save = new JButton("SAVE");

    public Entr_Receipt(long saleId) {
        super("RECEIPT AGAINST SALE", true, true);
        this.saleId = saleId;
        setLayout(new FlowLayout());
        add(l_Sale);
        add(new JLabel("AMOUNT"));
        add(tf_Amount);
        add(Btn_Save);
        Btn_Save.addActionListener(e -> save());
        showSale();
        setSize(800, 100);
    }

    void showSale() {
        // The sale is reloaded each time, so a sale with net 500 and 200 received shows BALANCE
        // 300.00 and fills 300.00 into the amount field.
        sale = new VchMasterLoader().byId(saleId).get();
        l_Sale.setText("SALE NO " + sale.vchNo + "   " + sale.ledgerName + "   NET " + Decimals.get2(sale.net) + "   RECEIVED "
                + Decimals.get2(sale.received) + "   BALANCE " + Decimals.get2(sale.net - sale.received));
        tf_Amount.setText(Decimals.get2(sale.net - sale.received));
    }

    void save() {
        InvVoucherMaster r = new InvVoucherMaster();
        r.vchGroup = VchGroup.RECEIPT;
        r.longDate = System.currentTimeMillis();
        r.ledgerId = sale.ledgerId;
        // The second ledger is fixed at id 1 for every receipt.
        r.ledger2Id = 1;
        r.refId = saleId;
        // Empty or non-numeric text throws NumberFormatException here, so neither the save nor the
        // reload runs.
        r.net = Double.parseDouble(tf_Amount.getText().trim());
        // A receipt carries no item lines, so an empty list is passed.
        new VchSave().save(r, List.of());
        showSale();
    }
}
