/*
 * Builds the Sale menu for the main window's menu bar, where each item opens an entry, report or
 * configuration screen inside the shared desktop pane through WindowOpener. The constructor must
 * run init before actions, because actions attaches accelerators and listeners to items that init
 * creates. Which entry items are visible depends on a stored preference read in setVisibility. The
 * menu also subscribes to PrefObserver's publisher so that each preference update re-runs that
 * check without rebuilding the menu. The prefCounterSale flag is shared by the visibility logic
 * and the Sale_Entry listener, so the entry screen that opens matches the mode last read.
 */
package com.dordatix.soft.menubar;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JDesktopPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;

import px.dordatix.db.models.pos.VchGroup;
import px.medx.pos.entr.ui.MedxEntr_S;
import px.medx.pos.entr.ui.MedxEntr_S2;
import px.medx.pos.sale.S_Datewise;
import px.medx.pos.sale.S_ItemSummary;
import px.medx.pos.sale.S_MonthlySummary;
import px.medx.pos.sale.S_PartySummary;
import px.medx.pos.sale.S_RcptDetails;
import px.dordatix.db.db.xtra.prefs.Preference;
import px.dordatix.db.models.data.PrefObserver;
import px.dordatix.db.models.xtra.AppPreference;
import px.dordatix.ui.extr.prefs.PrefSetup_Sale;
import px.dordatix.ui.pos.itemR.ui.Sale_ItemCategory_Summary;
import px.dordatix.ui.pos.itemR.ui.Sale_ItemGroup_Summary;
import px.dordatix.ui.pos.sale.ui.Discount_Items;
import px.dordatix.ui.pos.sale.ui.Sale_Item_Agewise;
import px.dordatix.ui.pos.sale.ui.Sale_ItemsSoldToParty0;
import px.dordatix.ui.pos.vchType.Vch_Type_Sale;
import px.xrpts.inv.pnl.PNLStmt_Sales;

import uiAction.win.WindowOpener;

public class Sale extends JMenu {

    /**
     * Desktop pane that every screen opened from this menu is placed in; it is assigned once, in
     * the constructor.
     */
    JDesktopPane desktopPane;
    JMenuItem Sale_Entry;
    JMenuItem Sale_Plain;
    JMenuItem Sale_Datewise;
    JMenuItem rcpt_AgainstSale;
    JMenuItem Sale_Monthly;
    JMenuItem Sale_Party_Summary;
    JMenuItem Sale_ItemSummary;
    JMenuItem Sale_ItemGroupSummary;
    JMenuItem Sale_ItemCategorySummary;
    JMenuItem itemSoldToParty;
    JMenuItem Sale_Item_Agewise;
    JMenuItem Sale_Discount_Bill;
    JMenuItem Sale_Discount_Item;
    JMenu pnlOnSales;
    JMenuItem pnlOfItems;

    JMenuItem Sale_VoucherType;
    JMenuItem Sale_Config;

    /**
     * Result of the last preference read. The Sale_Entry listener reads it at click time rather
     * than capturing it when the listener is made, so a later preference change takes effect
     * without re-registering listeners.
     */
    boolean prefCounterSale;

    public Sale(JDesktopPane desktopPane) {
        this.desktopPane = desktopPane;
        init();
        actions();
        // The subscription is made after init, so setVisibility has already run once with the
        // current value; later notifications only refresh it.
        PrefObserver.get().getPub().subscribe(new NotifyPref());
    }

    private void init() {
        setText("Sale");
        // Sale_Entry and Sale_Plain start with the same label; setVisibility renames Sale_Entry in
        // counter mode so the two can be told apart.
        Sale_Entry = new JMenuItem("Sale");
        Sale_Plain = new JMenuItem("Sale");
        Sale_Datewise = new JMenuItem("Sale | Datewise View");
        rcpt_AgainstSale = new JMenuItem("Sale | Receipt Against Sale");
        Sale_Monthly = new JMenuItem("Sale | Monthly Summary");
        Sale_Party_Summary = new JMenuItem("Sale | Party Summary");
        Sale_ItemSummary = new JMenuItem("Sale | Item Summary");
        Sale_ItemGroupSummary = new JMenuItem("Sale | Item Group Summary");
        Sale_ItemCategorySummary = new JMenuItem("Sale | Item Category Summary");
        itemSoldToParty = new JMenuItem("Sale | Item Sold to Party");
        Sale_Item_Agewise = new JMenuItem("Sale | Agewise Items");
        Sale_Discount_Bill = new JMenuItem("Sale | Discount By Invoice");
        Sale_Discount_Item = new JMenuItem("Sale | Discount By Item");
        // pnlOnSales is a submenu, so its only item, pnlOfItems, appears one level down under the
        // same label.
        pnlOnSales = new JMenu("Profit & Loss on Sales");
        pnlOfItems = new JMenuItem("Profit & Loss on Sales");

        Sale_VoucherType = new JMenuItem("Configure Voucher Type");
        Sale_Config = new JMenuItem("Sales Configuration");

        add(Sale_Entry);
        add(Sale_Plain);
        add(Sale_Datewise);
        add(rcpt_AgainstSale);
        add(Sale_Monthly);
        add(Sale_Party_Summary);
        add(new JSeparator());
        add(Sale_ItemSummary);
        add(Sale_ItemGroupSummary);
        add(Sale_ItemCategorySummary);
        add(Sale_ItemCategorySummary);
        add(itemSoldToParty);
        add(new JSeparator());
        add(Sale_Item_Agewise);
        add(Sale_Discount_Item);
        add(pnlOnSales);
        pnlOnSales.add(pnlOfItems);

        add(new JSeparator());
        add(Sale_VoucherType);
        add(Sale_Config);
        // Called last so that every item it touches already exists; calling it before those fields
        // are assigned would dereference null.
        setVisibility();
    }

    // Preference 2009 switches between counter sale mode and plain sale mode
    private void setVisibility() {
        // equals is called on the returned value, so the lookup must return a non-null string. Any
        // value other than exactly "YES" (the match is case-sensitive) selects plain mode; for
        // example, "yes" or "NO" both give false.
        prefCounterSale = Preference.getValue(2009).equals("YES");
        // In counter mode the menu has two entry items: "Counter Sale" (Sale_Entry) and "Sale"
        // (Sale_Plain), plus the receipt report. In plain mode only one "Sale" entry is visible.
        Sale_Plain.setVisible(prefCounterSale);
        Sale_Entry.setText(prefCounterSale ? "Counter Sale" : "Sale");
        rcpt_AgainstSale.setVisible(prefCounterSale);
    }

    private void actions() {
        // F2 is bound to Sale_Entry because it is visible in both modes, so the shortcut always
        // reaches an entry screen.
        Sale_Entry.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0));
        // Ctrl+F2 uses the same key as the entry shortcut, and only the modifier tells the
        // datewise view apart from it.
        Sale_Datewise.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F2, KeyEvent.CTRL_DOWN_MASK));
        // The ternary is evaluated on each click: with prefCounterSale true the MedxEntr_S2 screen
        // opens, otherwise MedxEntr_S. A new screen instance is created every time.
        Sale_Entry.addActionListener(e -> new WindowOpener().openDown(
                desktopPane, prefCounterSale ? new MedxEntr_S2() : new MedxEntr_S()));

        // Sale_Plain always opens the plain entry screen, whatever the mode.
        Sale_Plain.addActionListener(e -> new WindowOpener().openDown(desktopPane, new MedxEntr_S()));
        Sale_Datewise.addActionListener(e -> new WindowOpener().openDown(desktopPane, new S_Datewise()));
        Sale_Monthly.addActionListener(e -> new WindowOpener().openDown(desktopPane, new S_MonthlySummary()));
        Sale_Party_Summary.addActionListener(e -> new WindowOpener().openDown(desktopPane, new S_PartySummary()));
        // From here on the listeners pass the pane to the WindowOpener constructor and then call
        // OpenDown, instead of passing it to openDown. Both forms receive the same desktopPane.
        Sale_ItemSummary
                .addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new S_ItemSummary()));
        Sale_ItemGroupSummary
                .addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new Sale_ItemGroup_Summary()));
        Sale_ItemCategorySummary
                .addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new Sale_ItemCategory_Summary()));
        Sale_Discount_Item
                .addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new Discount_Items()));
        Sale_Item_Agewise
                .addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new Sale_Item_Agewise()));
        // Passes VchGroup.SALE to the voucher-type screen, selecting the sale voucher group.
        Sale_VoucherType.addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new Vch_Type_Sale(VchGroup.SALE)));
        Sale_Config.addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new PrefSetup_Sale()));
        itemSoldToParty.addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new Sale_ItemsSoldToParty0()));
        rcpt_AgainstSale.addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new S_RcptDetails()));
        pnlOfItems.addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new PNLStmt_Sales()));

    }

    /**
     * Receives preference-list updates from PrefObserver's publisher; of its four callbacks, only
     * onNext does any work.
     */
    class NotifyPref implements Observer<ArrayList<AppPreference>> {

        @Override
        public void onSubscribe(Disposable dspsbl) {
        }

        @Override
        public void onError(Throwable thrwbl) {
        }

        @Override
        public void onNext(ArrayList<AppPreference> t) {
            // The delivered list is not inspected: any update, even one for an unrelated
            // preference, triggers a fresh read of the one preference through setVisibility.
            setVisibility();
        }

        @Override
        public void onComplete() {
        }

    }

}
