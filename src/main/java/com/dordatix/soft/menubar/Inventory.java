/*
 * Builds the "Inventory" menu and keeps it in step with stored preferences. The constructor runs
 * init(), which creates the items, sets two keyboard accelerators and calls addItems(). addItems()
 * places the items in separator-divided groups: masters, stock, batch and expiry, inward/outward
 * with a statement submenu, reorder, regulated item lists, then journals and setup. It ends with
 * setVisibility(), which hides the godown- and grouping-related entries according to two
 * preference values. actions() then attaches click listeners that open screens through a
 * WindowOpener on the shared desktop pane. Last, a NotifyPref observer is subscribed to the
 * preference publisher, so each emission re-runs setVisibility() without rebuilding the menu.
 */
package com.dordatix.soft.menubar;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JDesktopPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;

import px.accounts.v3ui.account.taxes.ui.ListOfTaxes;
import px.medx.inv.expiry.Items_Expiry_All;
import px.medx.inv.expiry.Items_Expiry_Party_Summary;
import px.medx.inv.expiry.Items_NearExpiry;
import px.medx.inv.master.entr.Excel_Import;
import px.medx.inv.master.entr.Mdx_InvMaster_Add;
import px.medx.inv.master.lists.ItemList_All;
import px.medx.inv.master.lists.ItemList_Batched;
import px.medx.inv.master.lists.ItemList_Narcotic;
import px.medx.inv.master.lists.ItemList_Prohibited;
import px.medx.inv.master.lists.ItemList_Salt;
import px.medx.inv.master.lists.ItemList_ScheduleH;
import px.medx.inv.master.lists.ItemList_ScheduleH1;
import px.medx.inv.price.Price_ItemPtr;
import px.medx.inv.reports.List_Of_MnfCompany;
import px.medx.inv.stock.ui.Closing_Stock;
import px.dordatix.db.db.xtra.prefs.Preference;
import px.dordatix.db.models.data.PrefObserver;
import px.dordatix.db.models.xtra.AppPreference;
import px.dordatix.ui.inv.category.ui.Inventory_Group_List;
import px.dordatix.ui.inv.godown.Godown_List;
import px.dordatix.ui.inv.pricing.Price_List;
import px.dordatix.ui.inv.pricing.Pricing_Schemes;
import px.dordatix.ui.inv.rol.ui.Reorder_Level;
import px.dordatix.ui.inv.rol.ui.Reorder_Qnty;
import px.dordatix.ui.inv.stmts.Inv_Stmt_All_Items;
import px.dordatix.ui.inv.stmts.Inv_Stmt_By_Category0;
import px.dordatix.ui.inv.stmts.Inv_Stmt_By_Group0;
import px.dordatix.ui.inv.stock.ui.Closing_Stock_By_Godown;
import px.dordatix.ui.inv.stock.ui.Closing_Stock_Category;
import px.dordatix.ui.inv.stock.ui.Closing_Stock_Grouped;
import px.dordatix.ui.inv.stock.ui.Negative_Stock;
import px.dordatix.ui.inv.stock.ui.Stock_IO_Category;
import px.dordatix.ui.inv.stock.ui.Stock_IO_Datewise;
import px.dordatix.ui.inv.stock.ui.Stock_IO_Group;
import px.dordatix.ui.inv.stock.ui.Stock_Summary;
import px.dordatix.ui.inv.units.Units_List;
import px.dordatix.ui.pos.entr.ui.StockJournal;
import px.dordatix.ui.pos.jrnl.ui.JournalDatewise;

import uiAction.win.WindowOpener;

public class Inventory extends JMenu {

    JDesktopPane desktopPane;
    /**
     * A single WindowOpener created at the start of actions() and reused by every listener that
     * calls opener.OpenDown. It is null until actions() runs, and listeners read it only when
     * clicked, which is after the constructor has finished.
     */
    WindowOpener opener;
    
    /**
     * The order matters. init() assigns the items and applies setVisibility(), and actions() needs
     * those items to attach listeners. The subscription comes last so that a preference emission
     * only ever reaches fully built items.
     */
    public Inventory(JDesktopPane desktopPane) {

        this.desktopPane = desktopPane;
        init();
        actions();
        // NotifyPref is an inner class, so it holds a reference to this menu and updates its items
        // whenever the publisher emits.
        PrefObserver.get().getPub().subscribe(new NotifyPref());
    }

    /**
     * Item fields, all assigned in init(). addItems() decides the group and position of each shown
     * item, and setVisibility() toggles several of them.
     */
    JMenuItem
            Inventory, ItemGroups, AllItems, AllItems_Batch, Godown,
            PriceList, priceScheme, pricePTR,
            MRP_Value, ClosingStock, ClosingStockByGodown,
            ClosingStockGrouped, ClosingStockCategory, NegativeStock,
            ExpiredItem, NearExpiry, PartyExpiry, StockSummary,
            InventoryDayBook, InventoryDayBookD, MovementAnalysis, MovementAnalysis_Grouped,
            StockLedgerAnalysis, InventoryStatement_Details, stmtOfItems, stmtByGroups, stmtByCats,
            In_Out_Datewise, In_Out_Grouped_Datewise, In_Out_Category_Datewise, rols, rolq, MnfCompany,
            SaltItems, NarcoticItems, ProhibitedItems, ScheduleHItems,
            ScheduleH1Items,
            taxSetup, measureOfUnits, xlsImport, StockJournal, StockJournalByDate;
    /**
     * A submenu holding the three statement items; it appears as one entry in this menu, and those
     * items are added to it rather than to the top-level menu.
     */
    JMenu InventoryStatement;

    private void init() {

        setText("Inventory");
        // Inventory here is a field that shares the class's own name; in expressions like this
        // one, the name refers to the field, not the type.
        Inventory = new JMenuItem("New Item");
        ItemGroups = new JMenuItem("Item Groups / Categories");
        Godown = new JMenuItem("Godown/Location");
        AllItems = new JMenuItem("List of All Items");
        AllItems_Batch = new JMenuItem("List of All Items | Batch");
        PriceList = new JMenuItem("Price List");
        priceScheme = new JMenuItem("Pricing Scheme");
        pricePTR = new JMenuItem("Price to Retailer | PTR");
        StockSummary = new JMenuItem("Stock Summary");
        ClosingStock = new JMenuItem("Closing/Current Stock");
        ClosingStockByGodown = new JMenuItem("Godown Stock");
        ClosingStockGrouped = new JMenuItem("Closing Stock | Grouped");
        ClosingStockCategory = new JMenuItem("Closing Stock | Category");
         MRP_Value = new JMenuItem("Valuation Summary");
        NegativeStock = new JMenuItem("Negative and Zero Stock");
        NearExpiry = new JMenuItem("Near Expiry Items");
        ExpiredItem = new JMenuItem("Expired Items");
        PartyExpiry = new JMenuItem("Expired Items | By Party");
        InventoryDayBook = new JMenuItem("Inventory Day Book");
        InventoryDayBookD = new JMenuItem("Inventory Day Book | Details");
        MovementAnalysis = new JMenuItem("Movement Analysis");
        MovementAnalysis_Grouped = new JMenuItem("Movement Analysis | Grouped");
        StockLedgerAnalysis = new JMenuItem("Stock Ledger Analysis");

        InventoryStatement = new JMenu("Inventory Statement");
        stmtOfItems = new JMenuItem("Statement of Items");
        stmtByGroups = new JMenuItem("Inventory Statement by Groups");
        stmtByCats = new JMenuItem("Inventory Statement by Category");

        InventoryStatement_Details = new JMenuItem("Inventory Tracking");
        In_Out_Datewise = new JMenuItem("Inward & Outward | Datewise");
        In_Out_Category_Datewise = new JMenuItem("Inward & Outward | Category");
        In_Out_Grouped_Datewise = new JMenuItem("Inward & Outward  | Group");
        rols = new JMenuItem("Re-Order Level");
        rolq = new JMenuItem("Re-Order Qnty");
        MnfCompany = new JMenuItem("Manufacturing Company");

        SaltItems = new JMenuItem("Salt Items");
        NarcoticItems = new JMenuItem("Narcotic Items");
        ProhibitedItems = new JMenuItem("Prohibited Items");
        ScheduleHItems = new JMenuItem("ScheduleH Items");
        ScheduleH1Items = new JMenuItem("ScheduleH1 Items");
        StockJournal = new JMenuItem("Stock Journal");
        StockJournalByDate = new JMenuItem("Stock Journal Datewise");
        taxSetup = new JMenuItem("Tax Configuration");
        measureOfUnits = new JMenuItem("Measure of units");
        xlsImport = new JMenuItem("Import Inventory");
        
        Inventory.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_I, InputEvent.CTRL_DOWN_MASK));
        AllItems.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_DOWN_MASK));

        // addItems() uses the JSeparator fields declared at the end of the class. Java runs field
        // initializers before the constructor body, so those separators already exist here despite
        // where they sit in the source.
        addItems();

    }

    /**
     * Lays out the menu in add() order, with separators splitting it into groups; medx_com sits
     * between the regulated item lists and the journal entries. The final setVisibility() call
     * applies the preference-driven hiding once, at construction.
     */
    private void addItems() {

        add(Inventory);
        add(ItemGroups);
        add(AllItems);
        add(PriceList);
        add(priceScheme);
        add(pricePTR);
        add(Godown);

        add(sep_master);

        add(ClosingStock);
        add(ClosingStockByGodown);
        add(StockSummary);
        add(NegativeStock);
        add(ClosingStockGrouped);
        add(ClosingStockCategory);

        add(sep_stock);
        add(AllItems_Batch);
        add(NearExpiry);
        add(ExpiredItem);
        add(PartyExpiry);
        
        
        add(sep_batch);

        add(In_Out_Datewise);
        add(In_Out_Category_Datewise);
        add(In_Out_Grouped_Datewise);
        add(InventoryStatement);
        InventoryStatement.add(stmtOfItems);
        InventoryStatement.add(stmtByGroups);
        InventoryStatement.add(stmtByCats);

        add(sep_io);
        add(rols);
        add(rolq);

        add(sep_rol);
        add(MnfCompany);

        add(SaltItems);
        add(NarcoticItems);
        add(ProhibitedItems);
        add(ScheduleHItems);
        add(ScheduleH1Items);

        add(medx_com);

        
        add(StockJournal);
        add(StockJournalByDate);
        add(taxSetup);
        add(sep_stkJournal);
        add(measureOfUnits);
        add(xlsImport);
        setVisibility();

    }
    
    // Shows godown and grouping entries only when those preferences are enabled
    private void setVisibility(){
        
        // Each flag is true only when the stored value equals "YES" exactly; "yes" or any other
        // text counts as false. For example, if key 1004 holds "NO" and key 1015 holds "YES", then
        // Godown and Godown Stock are hidden. Item Groups, the grouped and category closing stock
        // entries and the two grouped inward/outward entries are shown.
        boolean godown = Preference.getValue(1004).equals("YES");
        boolean hasGrouping =  Preference.getValue(1015).equals("YES");
       
        // setVisible keeps hidden items in the menu along with their listeners and only leaves
        // them out of the display, so turning a flag back on shows them again in their original
        // position.
        ItemGroups.setVisible(hasGrouping);
        Godown.setVisible(godown);
        ClosingStockByGodown.setVisible(godown);
        ClosingStockGrouped.setVisible(hasGrouping);
        ClosingStockCategory.setVisible(hasGrouping);
        In_Out_Category_Datewise.setVisible(hasGrouping);
        In_Out_Grouped_Datewise.setVisible(hasGrouping);        
    }

    /**
     * opener is assigned first so that it exists before any listener could use it; the shared
     * opener and the per-click WindowOpener instances all target the same desktopPane.
     */
    private void actions() {

        opener = new WindowOpener(desktopPane);

        // The listeners here take one of two forms: some build a new WindowOpener on each click,
        // and others reuse the shared opener. In both forms, a new screen object is constructed on
        // every click.
        Inventory.addActionListener((e) -> {
            new WindowOpener(desktopPane).OpenDown(new Mdx_InvMaster_Add());
        });
        ItemGroups.addActionListener((e) -> {
            new WindowOpener(desktopPane).OpenDown(new Inventory_Group_List());
        });

        AllItems.addActionListener((e) -> {
            new WindowOpener(desktopPane).OpenDown(new ItemList_All());
        });
        PriceList.addActionListener((e) -> {
            new WindowOpener(desktopPane).OpenDown(new Price_List());
        });

        pricePTR.addActionListener((e) -> {
            new WindowOpener(desktopPane).OpenDown(new Price_ItemPtr());
        });

        priceScheme.addActionListener((e) -> {
            new WindowOpener(desktopPane).OpenDown(new Pricing_Schemes());
        });

        Godown.addActionListener((e) -> {
            new WindowOpener(desktopPane).OpenDown(new Godown_List());
        });
        
        AllItems_Batch.addActionListener((e) -> {
            new WindowOpener(desktopPane).OpenDown(new ItemList_Batched());
        });

        // Anonymous ActionListener classes like this one read the opener field at click time, so
        // they use whichever WindowOpener the field holds when the item is clicked.
        ClosingStock.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.OpenDown(new Closing_Stock());
            }
        });
        
        ClosingStockByGodown.addActionListener((e)->{
            opener.OpenDown(new Closing_Stock_By_Godown());
        });

        StockSummary.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.OpenDown(new Stock_Summary());
            }
        });

        ClosingStockGrouped.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.OpenDown(new Closing_Stock_Grouped());
            }
        });

        ClosingStockCategory.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.OpenDown(new Closing_Stock_Category());
            }
        });

        NegativeStock.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.OpenDown(new Negative_Stock());
            }
        });

        ExpiredItem.addActionListener((e)->{
            new WindowOpener(desktopPane).OpenDown(new Items_Expiry_All());
        });
        
        NearExpiry.addActionListener((e) -> {
            new WindowOpener(desktopPane).OpenDown(new Items_NearExpiry());
        });

        PartyExpiry.addActionListener((e) -> {
            new WindowOpener(desktopPane).OpenDown(new Items_Expiry_Party_Summary());
        });


        In_Out_Datewise.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.OpenDown(new Stock_IO_Datewise());
            }
        });

        In_Out_Grouped_Datewise.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.OpenDown(new Stock_IO_Group());
            }
        });

        In_Out_Category_Datewise.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.OpenDown(new Stock_IO_Category());
            }
        });

        stmtOfItems.addActionListener((e)->{
           opener.OpenDown(new Inv_Stmt_All_Items());
        });
        
        stmtByGroups.addActionListener((e)->{
            opener.OpenDown(new Inv_Stmt_By_Group0());
        });
        stmtByCats.addActionListener((e)->{
           opener.OpenDown(new Inv_Stmt_By_Category0());
        });
        // StockJournal on this line is the JMenuItem field, because in an expression a variable
        // name takes precedence over a type name. Inside the listener, new StockJournal() can only
        // name a class, so it builds the imported screen class.
        StockJournal.addActionListener((e)->{
           opener.OpenDown(new StockJournal());
        });
        
        StockJournalByDate.addActionListener((e)->{
           opener.OpenDown(new JournalDatewise());
        });

        taxSetup.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.OpenDown(new ListOfTaxes());
            }
        });

        measureOfUnits.addActionListener((e) -> {
            opener.OpenDown(new Units_List());
        });

        xlsImport.addActionListener((e) -> {
            opener.OpenDown(new Excel_Import());
        });
        
        MnfCompany.addActionListener((e)->{
            new WindowOpener(desktopPane).OpenDown(new List_Of_MnfCompany());
        });
        
        SaltItems.addActionListener((e)->{
            new WindowOpener(desktopPane).OpenDown(new ItemList_Salt());
        });
        
        NarcoticItems.addActionListener((e)->{
            new WindowOpener(desktopPane).OpenDown(new ItemList_Narcotic());
        });
        ProhibitedItems.addActionListener((e)->{
            new WindowOpener(desktopPane).OpenDown(new ItemList_Prohibited());
        });
        
        ScheduleHItems.addActionListener((e)->{
           new WindowOpener(desktopPane).OpenDown(new ItemList_ScheduleH());
        });
        ScheduleH1Items.addActionListener((e)->{
           new WindowOpener(desktopPane).OpenDown(new ItemList_ScheduleH1()); 
        });
        rols.addActionListener((e)->{
           opener.OpenDown(new Reorder_Level());
        });
        rolq.addActionListener((e)->{
           opener.OpenDown(new Reorder_Qnty());
        });
    }

    /**
     * Observer of the preference publisher; only onNext does any work. It ignores the emitted list
     * and calls setVisibility(), which reads both values again through Preference.getValue, so the
     * menu reflects what that lookup returns at notification time.
     */
    class NotifyPref implements Observer<ArrayList<AppPreference>> {

        @Override
        public void onSubscribe(Disposable d) {
        
        }

        /**
         * Under the RxJava Observer contract, no onNext follows onError, so after an error this
         * subscription no longer re-runs setVisibility().
         */
        @Override
        public void onError(Throwable e) {
           
        }

        @Override
        public void onNext(ArrayList<AppPreference> t) {
           setVisibility();
        }

        @Override
        public void onComplete() {
            
        }
        
        
        
    }
    
    /**
     * The separators are initialized at declaration, so they exist before the constructor body
     * calls init(). A Swing component has only one parent, so each separator instance can appear
     * in the menu only once.
     */
    JSeparator sep_master = new JSeparator();
    JSeparator sep_stock = new JSeparator();
    JSeparator sep_batch = new JSeparator();
    JSeparator sep_io = new JSeparator();
    JSeparator sep_rol = new JSeparator();
    JSeparator sep_stkJournal = new JSeparator();
    JSeparator medx_com = new JSeparator();

  
}
