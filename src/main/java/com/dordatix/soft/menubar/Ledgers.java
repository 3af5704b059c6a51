/*
 * Builds a Swing menu titled "Ledgers" whose items open ledger, account-group and
 * accounting-report windows inside a shared desktop pane. The constructor stores the pane, then
 * init creates the items and lays them out, then actions attaches click handlers. That order
 * matters because the handlers are attached to the item fields that init fills. Every handler that
 * opens a window builds a fresh window object and a fresh WindowOpener for the stored pane on each
 * click, so nothing is kept between clicks.
 */
package com.dordatix.soft.menubar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JDesktopPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;

import px.accounts.v3ui.account.acref.ui.Creditors_Payable;
import px.accounts.v3ui.account.acref.ui.Debtors_Receivable;
import px.accounts.v3ui.account.ledger.ui.Ledger_New;
import px.accounts.v3ui.account.ledger.ui.Trial_Balance;
import px.dordatix.ui.acc.groups.LedgerGroup_List;
import px.dordatix.ui.acc.groups.LedgerGroup_Summary;
import px.dordatix.ui.acc.ledger.CashFlow_Monthly;
import px.dordatix.ui.acc.ledger.LedgerStatement0;
import px.dordatix.ui.acc.ledger.Ledger_DebtorNCreditor;
import px.dordatix.ui.acc.ledger.Ledger_ViewAll;
import px.dordatix.ui.acc.pnl.PLAc_Summary;
import px.medx.pos.dbook.DayBook_Statistics;

import uiAction.win.WindowOpener;

/**
 * Extends JMenu so the finished instance can be placed straight onto a menu bar.
 */
public class Ledgers extends JMenu {

    /**
     * Desktop pane that every handler hands to WindowOpener; the lambdas read this field when an
     * item is clicked, not when they are registered.
     */
    JDesktopPane desktopPane;

    JMenuItem Ledger;
    JMenuItem LedgerList;
    JMenuItem Debtor_and_Creditors;
    JMenuItem LedgerGroups;
    JMenuItem VoucherTypes;
    JMenuItem CostCategories;
    JMenuItem CostCenters;
    JMenuItem CheckBook;
    JMenuItem LedgerStatements;
    JMenuItem DayBook;
    JMenuItem CashFlow;
    JMenuItem CashBank;
    JMenuItem IncomeExpense;
    JMenuItem GroupSummary;
    JMenuItem outStandingReceivable;
    JMenuItem outStandingPayable;
    JMenuItem SaleRegister;
    JMenuItem PurchaseRegister;
    JMenuItem JournalRegister;

    JMenuItem TrialBalance;
    JMenuItem ProfitNLoss;
    JMenuItem BalanceSheet;

    /**
     * Calling actions before init would call addActionListener on null item fields and throw
     * NullPointerException.
     */
    public Ledgers(JDesktopPane desktopPane) {
        this.desktopPane = desktopPane;
        init();
        actions();
    }

    private void init() {
        this.setText("Ledgers");

        Ledger = new JMenuItem("New Ledger");
        LedgerList= new JMenuItem("List of Ledgers");
        Debtor_and_Creditors = new JMenuItem("Debtors and Creditors");
        LedgerGroups = new JMenuItem("Ledger Groups");
        VoucherTypes = new JMenuItem("Voucher Types");
        CostCategories = new JMenuItem("Cost Categories");
        CostCenters = new JMenuItem("Cost Centers");
        CheckBook = new JMenuItem("Cheque Book");
        LedgerStatements = new JMenuItem("Ledger Statements");
        DayBook = new JMenuItem("Day Book");
        CashBank = new JMenuItem("Cash and Bank Book");
        CashFlow = new JMenuItem("Cash Flow");
        IncomeExpense = new JMenuItem("Income and Expense A/c");
        GroupSummary = new JMenuItem("Group Summary");
        outStandingReceivable = new JMenuItem("Outstanding | Receivable");
        outStandingPayable= new JMenuItem("Outstanding | Payable");
        SaleRegister = new JMenuItem("Sale Register");
        PurchaseRegister = new JMenuItem("Purchase Register");
        JournalRegister = new JMenuItem("Journal Register");

        TrialBalance = new JMenuItem("Trial Balance");
        ProfitNLoss = new JMenuItem("Profit and Loss Account | Trading");
        BalanceSheet = new JMenuItem("Balance Sheet");

        // Ctrl+L triggers New Ledger through Swing's accelerator handling without the user opening
        // the menu first.
        Ledger.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, InputEvent.CTRL_MASK));

        // The order of these add calls is the top-to-bottom order shown to the user. The separator
        // splits the ledger, group, statement, day book and cash flow entries from the outstanding
        // and final-account reports below it.
        this.add(Ledger);
        this.add(LedgerList);
        this.add(Debtor_and_Creditors);
        this.add(LedgerGroups);
        this.add(LedgerStatements);
        this.add(DayBook);
        this.add(CashFlow);
        this.add(GroupSummary);
        this.add(new JSeparator());
        this.add(outStandingReceivable);
        this.add(outStandingPayable);
        this.add(TrialBalance);
        this.add(ProfitNLoss);
        this.add(BalanceSheet);

    }

    private void actions() {

        // Each click constructs a new window. For example, two clicks on New Ledger create two
        // separate Ledger_New instances, each passed to its own WindowOpener's OpenDown.
        Ledger.addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new Ledger_New()));
        LedgerList.addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new Ledger_ViewAll()));
        LedgerGroups.addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new LedgerGroup_List()));

        // These handlers follow the same pattern, with the window class chosen per item. Debtors
        // and creditors, group summary and statements come from the dordatix ledger and group
        // packages, and the day book comes from the medx package.
        Debtor_and_Creditors.addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new Ledger_DebtorNCreditor()));
        GroupSummary.addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new LedgerGroup_Summary()));
        LedgerStatements.addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new LedgerStatement0()));
        DayBook.addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new DayBook_Statistics()));
        CashFlow.addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new CashFlow_Monthly()));
        // Outstanding receivable and payable open two distinct classes from the acref package, one
        // for debtors and one for creditors.
        outStandingReceivable.addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new Debtors_Receivable()));
        outStandingPayable.addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new Creditors_Payable()));

        ProfitNLoss.addActionListener(e-> new WindowOpener(desktopPane).OpenDown(new PLAc_Summary()));
        TrialBalance.addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new Trial_Balance()));
        BalanceSheet.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
            }
        });

    }

}
