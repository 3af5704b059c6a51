/*
 * Builds the "Return" menu for sale returns, purchase returns and debit notes, each opened as a
 * window inside a shared desktop pane. Sale and purchase returns each get an entry screen plus
 * datewise, monthly, party and item views; debit notes get an entry screen and a datewise view.
 * The constructor stores the pane, init creates and orders the items, and then actions binds each
 * item to a window class through WindowOpener.OpenDown.
 */
package com.dordatix.soft.menubar;

import javax.swing.JDesktopPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

import px.medx.pos.entr.ui.MedxEntr_PR;
import px.medx.pos.entr.ui.MedxEntr_SR;
import px.medx.pos.purchaseR.PR_Datewise;
import px.medx.pos.purchaseR.PR_ItemSummary;
import px.medx.pos.purchaseR.PR_MonthlySummary;
import px.medx.pos.purchaseR.PR_PartySummary;
import px.medx.pos.saleR.SR_Datewise;
import px.medx.pos.saleR.SR_ItemSummary;
import px.medx.pos.saleR.SR_MonthlySummary;
import px.medx.pos.saleR.SR_PartySummary;
import px.dordatix.ui.pos.drnote.ui.DrNote_Datewise;
import px.dordatix.ui.pos.entr.ui.DrNote;

import uiAction.win.WindowOpener;

public class Return extends JMenu {
    /**
     * Read by each handler when its item is clicked.
     */
    JDesktopPane desktopPane;

    JMenuItem Sale_Return;
    JMenuItem Sale_Return_Datewise;
    JMenuItem SR_Monthly;
    JMenuItem SR_Party_Summary;
    JMenuItem SR_ItemSummary;

    JMenuItem Purchase_Return;
    JMenuItem Purchase_Return_Datewise;
    JMenuItem PR_Monthly;
    JMenuItem PR_Party_Summary;
    JMenuItem PR_ItemSummary;

    /**
     * This field shares its simple name with the imported DrNote window class. In new DrNote()
     * below, Java resolves the name as a type, so the handler builds the window, not another menu
     * item.
     */
    JMenuItem DrNote;
    JMenuItem DrNote_Datewise;

    /**
     * The pane is assigned before init and actions run, and actions relies on init having filled
     * every item field.
     */
    public Return(JDesktopPane desktopPane) {
        this.desktopPane = desktopPane;

        init();
        actions();
    }
    private void init() {
        this.setText("Return");

        Sale_Return = new JMenuItem("Sale Return");
        Sale_Return_Datewise = new JMenuItem("Sale Return | Datewise View");
        SR_Monthly = new JMenuItem("Sale Return | Monthly Summary");
        SR_Party_Summary = new JMenuItem("Sale Return | Party Summary");
        SR_ItemSummary = new JMenuItem("Sale Return | Item Summary");

        Purchase_Return = new JMenuItem("Purchase Return");
        Purchase_Return_Datewise = new JMenuItem("Purchase Return | Datewise View");
        PR_Monthly = new JMenuItem("Purchase Return | Monthly Summary");
        PR_Party_Summary = new JMenuItem("Purchase Return | Party Summary");
        PR_ItemSummary = new JMenuItem("Purchase Return | Item Summary");

        DrNote = new JMenuItem("Debit Note | Invoice Mode");
        DrNote_Datewise = new JMenuItem("Debit Note Datewise View");

        // Add order is display order, with separators between the sale-return, purchase-return and
        // debit-note blocks, giving 5 + 5 + 2 items.
        this.add(Sale_Return);
        this.add(Sale_Return_Datewise);
        this.add(SR_Monthly);
        this.add(SR_Party_Summary);
        this.add(SR_ItemSummary);
        this.add(new JSeparator());
        this.add(Purchase_Return);
        this.add(Purchase_Return_Datewise);
        this.add(PR_Monthly);
        this.add(PR_Party_Summary);
        this.add(PR_ItemSummary);
        this.add(new JSeparator());
        this.add(DrNote);
        this.add(DrNote_Datewise);
    }

    private void actions(){

        // Every click makes a new window and a new WindowOpener. For example, clicking Sale Return
        // twice passes two distinct MedxEntr_SR objects to OpenDown.
        Sale_Return.addActionListener(e-> new WindowOpener(desktopPane).OpenDown(new MedxEntr_SR()));
        Sale_Return_Datewise.addActionListener(e-> new WindowOpener(desktopPane).OpenDown(new SR_Datewise()));
        SR_Monthly.addActionListener(e-> new WindowOpener(desktopPane).OpenDown(new SR_MonthlySummary()));
        SR_Party_Summary.addActionListener(e-> new WindowOpener(desktopPane).OpenDown(new SR_PartySummary()));
        SR_ItemSummary.addActionListener(e-> new WindowOpener(desktopPane).OpenDown(new SR_ItemSummary()));

        // The purchase-return block mirrors the sale-return block, using MedxEntr_PR for entry and
        // PR_ classes for the four views.
        Purchase_Return.addActionListener(e->new WindowOpener(desktopPane).OpenDown(new MedxEntr_PR()));
        Purchase_Return_Datewise.addActionListener(e-> new WindowOpener(desktopPane).OpenDown(new PR_Datewise()));
        PR_Monthly.addActionListener(e-> new WindowOpener(desktopPane).OpenDown(new PR_MonthlySummary()));
        PR_Party_Summary.addActionListener(e-> new WindowOpener(desktopPane).OpenDown(new PR_PartySummary()));
        PR_ItemSummary.addActionListener(e-> new WindowOpener(desktopPane).OpenDown(new PR_ItemSummary()));

        // The two debit-note windows come from the px.dordatix.ui.pos packages, unlike the
        // px.medx.pos return screens above.
        DrNote.addActionListener(e-> new WindowOpener(desktopPane).OpenDown(new DrNote()));
        DrNote_Datewise.addActionListener(e-> new WindowOpener(desktopPane).OpenDown(new DrNote_Datewise()));
    }

}
