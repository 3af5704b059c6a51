/*
 * Builds the "Purchase" menu: a purchase entry screen, report views of purchases, and two
 * configuration screens, all opened inside a shared desktop pane. The constructor stores the pane,
 * and init creates and lays out the items and sets the F4 shortcuts. Then actions binds click
 * handlers that construct a new window and pass it to WindowOpener.OpenDown.
 */
package com.dordatix.soft.menubar;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JDesktopPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;

import px.dordatix.db.models.pos.VchGroup;
import px.medx.pos.entr.ui.MedxEntr_P;
import px.medx.pos.purchase.P_Datewise;
import px.medx.pos.purchase.P_ItemSummary;
import px.medx.pos.purchase.P_MonthlySummary;
import px.medx.pos.purchase.P_PartySummary;
import px.dordatix.ui.extr.prefs.PrefSetup_Purchase;
import px.dordatix.ui.pos.vchType.Vch_Type_Sale;

import uiAction.win.WindowOpener;

public class Purchase extends JMenu {

    /**
     * Captured by the handlers and read each time an item is clicked.
     */
    JDesktopPane desktopPane;

    /**
     * This field shares its name with the enclosing class; in field and method code here, Purchase
     * refers to the menu item.
     */
    JMenuItem Purchase;
    JMenuItem Purchase_Datewise;
    JMenuItem Purchase_Monthly;
    JMenuItem Party_Summary;
    JMenuItem Purchase_ItemSummary;
    JMenuItem Purchase_ItemGroupSummary;
    JMenuItem Purchase_ItemCategorySummary;
    JMenuItem Purchase_Item_By_Party_Summary;
    JMenuItem Purchase_Item_By_Party_Details;

    JMenuItem Purchase_Order;
    JMenuItem Purchase_Order_Datewise;
    JMenuItem Purchase_Order_Partywise;

    JMenuItem Purchase_VoucherType;
    JMenuItem Purchase_Config;

    /**
     * init runs before actions so the item fields are non-null when listeners are attached.
     */
    public Purchase(JDesktopPane desktopPane) {
        this.desktopPane = desktopPane;
        init();
        actions();
    }

    private void init() {
        this.setText("Purchase");

        Purchase = new JMenuItem("Purchase");
        Purchase_Datewise = new JMenuItem("Purchase | Datewise View");
        Purchase_Monthly = new JMenuItem("Purchase | Monthly Summary");
        Party_Summary = new JMenuItem("Purchase | Party Summary");
        Purchase_ItemSummary = new JMenuItem("Purchase | Item Summary");
        Purchase_ItemGroupSummary = new JMenuItem("Purchase | Item Group Summary");
        Purchase_ItemCategorySummary = new JMenuItem("Purchase | Item Category Summary");
        Purchase_Item_By_Party_Summary = new JMenuItem("Purchase | Item By Party Summary");
        Purchase_Item_By_Party_Details = new JMenuItem("Purchase | Item By Party Details");

        Purchase_VoucherType = new JMenuItem ("Configure Voucher Type");
        Purchase_Config = new JMenuItem("Purchase Configuration");

        // F4 alone opens the entry screen and Ctrl+F4 opens the datewise view. A modifier value of
        // 0 means no modifier key is held.
        Purchase.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4, 0));
        Purchase_Datewise.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4, InputEvent.CTRL_DOWN_MASK));

        // Add order is display order. The separators split the overall reports, the item-level
        // summaries, the item-by-party views and the two configuration entries.
        this.add(Purchase);
        this.add(Purchase_Datewise);
        this.add(Purchase_Monthly);
        this.add(Party_Summary);
        this.add(new JSeparator());
        this.add(Purchase_ItemSummary);
        this.add(Purchase_ItemGroupSummary);
        this.add(Purchase_ItemCategorySummary);
        this.add (new JSeparator());
        this.add(Purchase_Item_By_Party_Summary);
        this.add(Purchase_Item_By_Party_Details);
        this.add(new JSeparator());
        this.add(Purchase_VoucherType);
        this.add(Purchase_Config);
    }

    private void actions() {
        // Each click creates a new window and a new WindowOpener on the stored pane. For example,
        // pressing F4 twice passes two distinct MedxEntr_P objects to OpenDown.
        Purchase.addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new MedxEntr_P()));
        Purchase_Datewise.addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new P_Datewise()));
        Purchase_Monthly.addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new P_MonthlySummary()));
        Party_Summary.addActionListener(e-> new WindowOpener(desktopPane).OpenDown(new P_PartySummary()));
        Purchase_ItemSummary.addActionListener(e-> new WindowOpener(desktopPane).OpenDown(new P_ItemSummary()));

        // The voucher-type screen is the Vch_Type_Sale class constructed with VchGroup.PURCHASE.
        // The constructor argument, not a separate class, selects the purchase group.
        Purchase_VoucherType.addActionListener(e-> new WindowOpener(desktopPane).OpenDown(new Vch_Type_Sale(VchGroup.PURCHASE)));
        Purchase_Config.addActionListener(e-> new WindowOpener(desktopPane).OpenDown(new PrefSetup_Purchase()));
    }
}
