/*
 * Calls Db.get() first, on the main thread, before any Swing work. The window is then built on the
 * event thread, with nine menus that each receive the same desktop pane. The frame fills the
 * screen and closes the program when shut.
 */
package com.dordatix.soft;

import com.dordatix.soft.menubar.Estimate;
import com.dordatix.soft.menubar.GST;
import com.dordatix.soft.menubar.Inventory;
import com.dordatix.soft.menubar.Ledgers;
import com.dordatix.soft.menubar.Order;
import com.dordatix.soft.menubar.Purchase;
import com.dordatix.soft.menubar.Return;
import com.dordatix.soft.menubar.Sale;
import com.dordatix.soft.menubar.Setup;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

import px.dordatix.db.Db;

public class Main {

    public static void main(String[] args) {
        Db.get();
        // Swing components are created on the event dispatch thread.
        SwingUtilities.invokeLater(() -> {
            JFrame frame = new JFrame("MEDX");
            JDesktopPane pane = new JDesktopPane();
            JMenuBar bar = new JMenuBar();
            for (JMenu menu : new JMenu[]{new Sale(pane), new Purchase(pane), new Return(pane), new Order(pane), new Estimate(pane),
                new Inventory(pane), new Ledgers(pane), new GST(pane), new Setup(pane)}) {
                bar.add(menu);
            }
            frame.setJMenuBar(bar);
            frame.add(pane);
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
            // This size applies when the window is restored from the maximized state set above.
            frame.setSize(1280, 800);
            frame.setVisible(true);
        });
    }
}
