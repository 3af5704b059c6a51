/*
 * Builds the "Order" menu with three parallel blocks of five items, for sale orders, purchase
 * orders and challans. Each block holds an entry screen followed by datewise, monthly, party and
 * item views. The constructor saves the desktop pane, runs init to create and lay out every item,
 * and then runs actions to bind each item to a window class. Every click builds a new window
 * object and a new WindowOpener over the saved pane and passes the window to OpenDown.
 */
package com.dordatix.soft.menubar;

import javax.swing.JDesktopPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

import px.medx.pos.challan.C_Datewise;
import px.medx.pos.challan.C_ItemSummary;
import px.medx.pos.challan.C_MonthlySummary;
import px.medx.pos.challan.C_PartySummary;
import px.medx.pos.entr.ui.MedxEntr_C;
import px.medx.pos.entr.ui.MedxEntr_PO;
import px.medx.pos.entr.ui.MedxEntr_SO;
import px.medx.pos.purchaseO.PO_Datewise;
import px.medx.pos.purchaseO.PO_ItemSummary;
import px.medx.pos.purchaseO.PO_MonthlySummary;
import px.medx.pos.purchaseO.PO_PartySummary;
import px.medx.pos.saleO.SO_Datewise;
import px.medx.pos.saleO.SO_ItemSummary;
import px.medx.pos.saleO.SO_MonthlySummary;
import px.medx.pos.saleO.SO_PartySummary;

import uiAction.win.WindowOpener;

/**
 * Subclasses JMenu so the finished menu can be placed directly on a menu bar.
 */
public class Order extends JMenu {

    /**
     * Each document kind has five fields, in the same order as its labels and handlers below:
     * entry, datewise, monthly, party, item.
     */
    JMenuItem Sale_Order;
    JMenuItem SO_Datewise;
    JMenuItem SO_Monthly;
    JMenuItem SO_Party_Summary;
    JMenuItem SO_Item_Summary;

    JMenuItem Purchase_Order;
    JMenuItem PO_Datewise;
    JMenuItem PO_Monthly;
    JMenuItem PO_Party_Summary;
    JMenuItem PO_Item_Summary;

    JMenuItem Challan;
    JMenuItem C_Datewise;
    JMenuItem C_Monthly;
    JMenuItem C_Party_Summary;
    JMenuItem C_Item_Summary;

    /**
     * Read by the lambdas at click time. The constructor assigns it first, so it is set before any
     * handler exists.
     */
    JDesktopPane desktopPane;

    /**
     * init must precede actions, because actions calls addActionListener on the fields that init
     * assigns.
     */
    public Order(JDesktopPane desktopPane) {
        this.desktopPane = desktopPane;
        init();
        actions();
    }

    private void init() {
        this.setText("Order");

        Sale_Order = new JMenuItem("Sale Order");
        SO_Datewise = new JMenuItem("Sale Order | Datewise View");
        SO_Monthly = new JMenuItem("Sale Order | Monthly Summary");
        SO_Party_Summary = new JMenuItem("Sale Order | Party Summary");
        SO_Item_Summary = new JMenuItem("Sale Order | Item Summary");

        Purchase_Order = new JMenuItem("Purchase Order");
        PO_Datewise = new JMenuItem("Purchase Order | Datewise View");
        PO_Monthly = new JMenuItem("Purchase Order | Monthly Summary");
        PO_Party_Summary = new JMenuItem("Purchase Order | Party Summary");
        PO_Item_Summary = new JMenuItem("Purchase Order | Item Summary");

        Challan = new JMenuItem("Challan");
        C_Datewise = new JMenuItem("Challan | Datewise View");
        C_Monthly = new JMenuItem("Challan | Monthly Summary");
        C_Party_Summary = new JMenuItem("Challan | Party Summary");
        C_Item_Summary = new JMenuItem("Challan | Item Summary");

        // Add order is display order. The two separators split the sale-order, purchase-order and
        // challan blocks, giving 5 + 5 + 5 items in all.
        this.add(Sale_Order);
        this.add(SO_Datewise);
        this.add(SO_Monthly);
        this.add(SO_Party_Summary);
        this.add(SO_Item_Summary);
        this.add(new JSeparator());
        this.add(Purchase_Order);
        this.add(PO_Datewise);
        this.add(PO_Monthly);
        this.add(PO_Party_Summary);
        this.add(PO_Item_Summary);
        this.add(new JSeparator());
        this.add(Challan);
        this.add(C_Datewise);
        this.add(C_Monthly);
        this.add(C_Party_Summary);
        this.add(C_Item_Summary);
    }

    private void actions() {

        // The entry item opens MedxEntr_SO, while the four report items open SO_ classes. The
        // purchase and challan blocks repeat this pattern with MedxEntr_PO and MedxEntr_C.
        Sale_Order.addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new MedxEntr_SO()));
        // On the left, SO_Datewise is the menu item field. Inside new SO_Datewise() the name can
        // only be a type, so Java constructs the imported window class, not the field.
        SO_Datewise.addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new SO_Datewise()));
        SO_Monthly.addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new SO_MonthlySummary()));
        SO_Party_Summary.addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new SO_PartySummary()));
        SO_Item_Summary.addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new SO_ItemSummary()));

        Purchase_Order.addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new MedxEntr_PO()));
        PO_Datewise.addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new PO_Datewise()));
        PO_Monthly.addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new PO_MonthlySummary()));
        PO_Party_Summary.addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new PO_PartySummary()));
        PO_Item_Summary.addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new PO_ItemSummary()));

        Challan.addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new MedxEntr_C()));
        C_Datewise.addActionListener(e-> new WindowOpener(desktopPane).OpenDown(new C_Datewise()));
        C_Monthly.addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new C_MonthlySummary()));
        C_Party_Summary.addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new C_PartySummary()));
        C_Item_Summary.addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new C_ItemSummary()));

    }


}
