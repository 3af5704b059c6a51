/*
 * Builds the "GST" menu. init() creates the items and adds them in three groups split by
 * separators: the GST views for sales, purchases and their returns plus the tax summary; then
 * GSTR-1, GSTR-2 and GSTR-3B; then export, HSN/SAC and tax lists. actions() then attaches one
 * listener to each item. Each listener creates a new WindowOpener over the desktop pane stored by
 * the constructor and passes it a newly built screen.
 */
package com.dordatix.soft.menubar;

import javax.swing.JDesktopPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

import px.accounts.v3ui.account.taxes.ui.ListOfTaxes;
import px.dordatix.gst.ui.export.GSTExport;
import px.dordatix.gst.ui.gstr1.GSTR1_Dashboard;
import px.dordatix.gst.ui.gstr2.GSTR2_Summary;
import px.dordatix.gst.ui.gstr3b.GSTR3B_Dashboard;
import px.dordatix.gst.ui.pos.GST_Purchase;
import px.dordatix.gst.ui.pos.GST_Purchase_Return;
import px.dordatix.gst.ui.pos.GST_Sales;
import px.dordatix.gst.ui.pos.GST_Sales_Return;
import px.dordatix.gst.ui.pos.GST_Summary;
import px.dordatix.ui.inv.hsn.Inventory_HSN;

import uiAction.win.WindowOpener;

public class GST extends JMenu {

    JDesktopPane desktopPane;
    JMenuItem pos_Sales, pos_Purchase, pos_SalesR, pos_PurchaseR, tax_Summary, gstr_1, gstr_2, gstr_3, gstExport, hsnLists, taxLists;

    /**
     * init() must come before actions(), because actions() dereferences the item fields that
     * init() assigns; reversing them would throw a NullPointerException on the first
     * addActionListener call.
     */
    public GST(JDesktopPane desktopPane) {

        this.desktopPane = desktopPane;

        // Initializing...
        init();
        // Actions ..
        actions();
    }

    /**
     * The menu shows entries in add() order. The two JSeparators are created inline because no
     * field keeps them, unlike the Inventory menu, which holds its separators in fields.
     */
    private void init() {

        setText("GST");
        pos_Sales = new JMenuItem("GST of Sales");
        pos_Purchase = new JMenuItem("GST of Purchase");
        pos_SalesR = new JMenuItem("GST of Sales Return");
        pos_PurchaseR = new JMenuItem("GST of Purchase Return");
        tax_Summary = new JMenuItem("Tax Summary");
        gstr_1 = new JMenuItem("GSTR-1");
        gstr_2 = new JMenuItem("GSTR-2");
        gstr_3 = new JMenuItem("GSTR-3B");
        gstExport = new JMenuItem("Export GST Reports");
        hsnLists = new JMenuItem("List of HSN/SAC");
        taxLists = new JMenuItem("List of GSTs");

        add(pos_Sales);
        add(pos_Purchase);
        add(pos_SalesR);
        add(pos_PurchaseR);
        add(tax_Summary);
        add(new JSeparator());
        add(gstr_1);
        add(gstr_2);
        add(gstr_3);
        add(new JSeparator());
        add(gstExport);
        add(hsnLists);
        add(taxLists);

    }

    /**
     * Every click builds a fresh WindowOpener and a fresh screen object, so each open starts from
     * a newly constructed screen rather than one kept by this menu.
     */
    private void actions() {

        pos_Sales.addActionListener((e) -> {
            new WindowOpener(desktopPane).OpenDown(new GST_Sales());
        });

        pos_Purchase.addActionListener((e) -> {
            new WindowOpener(desktopPane).OpenDown(new GST_Purchase());
        });
        
        pos_SalesR.addActionListener((e) -> {
            new WindowOpener(desktopPane).OpenDown(new GST_Sales_Return());
        });
         
        pos_PurchaseR.addActionListener((e) -> {
            new WindowOpener(desktopPane).OpenDown(new GST_Purchase_Return());
        });

        tax_Summary.addActionListener((e) -> {
            new WindowOpener(desktopPane).OpenDown(new GST_Summary());
        });
        
        gstr_1.addActionListener((e) -> {
            new WindowOpener(desktopPane).OpenDown(new GSTR1_Dashboard());
        });
        
        gstr_2.addActionListener((e) -> {
            new WindowOpener(desktopPane).OpenDown(new GSTR2_Summary());
        });
        gstr_3.addActionListener((e)->{
            new WindowOpener(desktopPane).OpenDown(new GSTR3B_Dashboard());
        });
        
        gstExport.addActionListener((e)->{
            new WindowOpener(desktopPane).OpenDown(new GSTExport());
        });
        hsnLists.addActionListener((e) -> {
            new WindowOpener(desktopPane).OpenDown(new Inventory_HSN());
        });
        
        // "List of GSTs" opens the same ListOfTaxes screen that the Inventory menu's "Tax
        // Configuration" item opens.
        taxLists.addActionListener((e)->{
           new WindowOpener(desktopPane).OpenDown(new ListOfTaxes());
        });
    }

}
