/*
 * Builds the Setup menu, which groups company, application, user, fiscal-year, backup, import and
 * maintenance screens, some of them inside the Sundry Masters, Import and Export Data and Backup
 * Manager submenus. The constructor calls init, which creates and arranges the items, and then
 * Actions, which attaches click listeners. That order matters because Actions dereferences the
 * fields that init assigns. Most listeners create a new screen instance and hand it to
 * WindowOpener with the shared desktop pane, while the import-data and export-data items only show
 * a message dialog. Nothing here reads preferences, so the menu's content is fixed once
 * construction finishes.
 */
package com.dordatix.soft.menubar;

import app.places.ui.Place_List;

import com.dordatix.desktop.backup.ui.BackupData;
import com.dordatix.desktop.backup.ui.DownloadUpdate;
import com.dordatix.desktop.backup.ui.RestoreData;
import com.dordatix.desktop.company.ui.App_Setup;
import com.dordatix.desktop.company.ui.Change_Company;
import com.dordatix.desktop.company.ui.Company_View;
import com.dordatix.desktop.company.ui.Tickets;
import com.dordatix.desktop.print.imports.FormatImport;
import com.dordatix.desktop.user.ui.User_List;
import com.dordatix.soft.fyear.FY_Change;
import com.dordatix.tally.ui.SyncToTally;

import dev.lconsole.ui.DbConsole;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDesktopPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import px.dordatix.ui.extr.prefs.Preference_Setup_Inv;

import uiAction.win.WindowOpener;

public class Setup extends JMenu {

    /**
     * Pane shared by every screen opened from this menu.
     */
    JDesktopPane desktopPane;
    JMenuItem CompanyView;
    JMenuItem CompanyChange;
    JMenuItem ApplicationSetup;
    JMenuItem AppPreference;
    JMenu sundryMasters;
    JMenuItem placeList;

    JMenu importExport;
    JMenuItem importPrint;
    JMenuItem importData;
    JMenuItem exportData;

    JMenuItem FiscalYear;
    JMenuItem FYSplit;
    JMenuItem UserManager;
    JMenu BackupManager;
    JMenuItem Backup;
    JMenuItem Restore;
    JMenuItem Sync;
    JMenuItem TallySync;
    JMenuItem downloadUpdate;
    JMenuItem tickets;
    JMenuItem DeveloperConsole;

    public Setup(JDesktopPane desktopPane) {
        this.desktopPane = desktopPane;
        init();
        Actions();
    }

    private void init() {
        this.setText("Setup");
        // Setting the font on the menu itself does not change the fonts of the items added to it
        // below.
        this.setFont(new Font("Tahoma", Font.PLAIN, 12));

        CompanyView = new JMenuItem("View Company Detail");
        CompanyChange = new JMenuItem("Change Company");
        ApplicationSetup = new JMenuItem("Application Setup");
        sundryMasters = new JMenu("Sundry Masters");
        placeList = new JMenuItem("Place List");

        importExport = new JMenu("Import and Export Data");

        importPrint = new JMenuItem("Import Print Format");
        importData = new JMenuItem("Import Data");
        exportData = new JMenuItem("Export Data");

        UserManager = new JMenuItem("User Manager");

        AppPreference = new JMenuItem("Preferences");
        BackupManager = new JMenu("Backup Manager");
        Backup = new JMenuItem("Backup Data");
        Restore = new JMenuItem("Restore Data");
        Sync = new JMenuItem("Synchronize Server Data");
        tickets = new JMenuItem("Suggestion | Complaint | Ticket");
        downloadUpdate = new JMenuItem("Download Update");

        TallySync = new JMenuItem("Tally Synchronization");
        DeveloperConsole = new JMenuItem("Developer Console");
        FYSplit = new JMenuItem("Fiscal Year | Split or Merge");
        FiscalYear = new JMenuItem("Change Fiscal Year");

        // Items appear in the order of these add calls, and each submenu is filled right after it
        // is added to the menu.
        add(CompanyView);
        add(CompanyChange);
        add(ApplicationSetup);
        add(AppPreference);
        add(sundryMasters);
        sundryMasters.add(placeList);

        add(importExport);
        importExport.add(importPrint);
        importExport.add(importData);
        importExport.add(exportData);
        
        add(FiscalYear);
        add(UserManager);
        add(TallySync);
        add(BackupManager);
        BackupManager.add(Backup);
        BackupManager.add(Restore);
        BackupManager.add(Sync);

        add(downloadUpdate);
        add(tickets);

        add(DeveloperConsole);
    }

    private void Actions() {

        // Each click builds a new WindowOpener bound to desktopPane and a new screen object; this
        // menu keeps no screen instance for reuse.
        CompanyView.addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new Company_View()));
        // The anonymous ActionListener classes and the lambdas used in this method behave the same
        // way here; each one forwards to OpenDown.
        CompanyChange.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(desktopPane).OpenDown(new Change_Company());
            }
        });

        ApplicationSetup.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(desktopPane).OpenDown(new App_Setup());
            }
        });

        UserManager.addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new User_List()));

        AppPreference.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The Preferences item opens the inventory preference screen,
                // Preference_Setup_Inv.
                new WindowOpener(desktopPane).OpenDown(new Preference_Setup_Inv());
            }
        });

        tickets.addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new Tickets()));

        DeveloperConsole.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(desktopPane).OpenDown(new DbConsole());
            }
        });

        downloadUpdate.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(desktopPane).OpenDown(new DownloadUpdate());
            }
        });

        FYSplit.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {

            }
        });

        // placeList sits inside the Sundry Masters submenu, so this listener fires from that
        // nested item.
        placeList.addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new Place_List()));

        FiscalYear.addActionListener(
                e -> new WindowOpener(desktopPane).OpenDown(new FY_Change()));

        TallySync.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(desktopPane).OpenDown(new SyncToTally());
            }
        });

        // Backup and Restore live under the Backup Manager submenu, and each opens its own screen.
        Backup.addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new BackupData()));

        Restore.addActionListener(e -> new WindowOpener(desktopPane).OpenDown(new RestoreData()));

        importPrint.addActionListener(
                e -> new WindowOpener(desktopPane).OpenDown(new FormatImport()));

        // Both items show a modal dialog with a null parent, which Swing places on screen
        // independently of the main window; no screen is opened on the desktop pane.
        importData.addActionListener(e -> JOptionPane.showMessageDialog(null, "Upcoming feature!"));

        exportData.addActionListener(e -> JOptionPane.showMessageDialog(null, "Upcoming feature!"));

    }

}
