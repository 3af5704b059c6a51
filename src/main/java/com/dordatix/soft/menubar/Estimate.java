/*
 * Builds the "Estimate" menu. init() creates the items and lays them out in three groups split by
 * separators: proforma, quotation and purchase estimate. actions() then attaches click listeners,
 * and each one hands a freshly built screen to a WindowOpener on the desktop pane given to the
 * constructor. The pane is stored first because the listeners read it each time they are clicked.
 */
package com.dordatix.soft.menubar;

import javax.swing.JDesktopPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

import px.medx.pos.entr.ui.MedxEntr_Prof;
import px.medx.pos.entr.ui.MedxEntr_Quot;
import px.medx.pos.proforma.Prof_Datewise;
import px.medx.pos.proforma.Prof_MonthlySummary;
import px.medx.pos.quotation.Quot_Datewise;
import px.medx.pos.quotation.Quot_MonthlySummary;

import uiAction.win.WindowOpener;

public class Estimate extends JMenu {

    JMenuItem proforma, profByDate, prof_Monthly, quotation, quotByDate, quot_Monthly, pEstimate;
    JDesktopPane desktopPane;

    /**
     * init() must run before actions(), because actions() calls addActionListener on the item
     * fields that init() assigns; swapping the two calls would throw a NullPointerException.
     */
    public Estimate(JDesktopPane desktopPane) {

        this.desktopPane = desktopPane;

        // Initialisation
        init();
        // Actions
        actions();
    }

    private void init() {

        setText("Estimate");
        proforma = new JMenuItem("Proforma");
        profByDate = new JMenuItem("Proforma | Datewise View");
        prof_Monthly = new JMenuItem("Proforma | Monthly Summary");
        quotation = new JMenuItem("Quotation");
        quotByDate = new JMenuItem("Quotation | Datewise View");
        quot_Monthly = new JMenuItem("Quotation | Monthly Summary");
        pEstimate = new JMenuItem("Purchase Estimate");

        add(proforma);
        add(profByDate);
        add(prof_Monthly);
        add(new JSeparator());
        add(quotation);
        add(quotByDate);
        add(quot_Monthly);
        add(new JSeparator());
        add(pEstimate);
    }

    /**
     * Each listener builds a new WindowOpener and a new screen instance on every click, so no
     * screen object is reused between clicks.
     */
    private void actions() {

        proforma.addActionListener((e) -> {
            new WindowOpener(desktopPane).OpenDown(new MedxEntr_Prof());
        });
        
        profByDate.addActionListener((e)->{
            new WindowOpener(desktopPane).OpenDown(new Prof_Datewise());
        });
        
        prof_Monthly.addActionListener((e)->{
            new WindowOpener(desktopPane).OpenDown(new Prof_MonthlySummary());
        });
        
        quotation.addActionListener((e) -> {
            new WindowOpener(desktopPane).OpenDown(new MedxEntr_Quot());
        });
        
        quotByDate.addActionListener((e)->{
            new WindowOpener(desktopPane).OpenDown(new Quot_Datewise());
        });
        quot_Monthly.addActionListener((e)->{
            new WindowOpener(desktopPane).OpenDown(new Quot_MonthlySummary());
        });
    }

}
