/*
 * Builds every top-level menu against one desktop pane and checks two things: that clicking each
 * leaf item with a listener opens exactly one new internal frame, and that saving preferences
 * shows or hides items on menus already built.
 */
package com.dordatix.soft.menubar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static px.Fixtures.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.JDesktopPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import px.dordatix.db.db.xtra.prefs.Preference;

class MenusTest {

    JDesktopPane pane = new JDesktopPane();

    @BeforeEach
    void setUp() {
        freshDb();
        item("PARA", 10, 10, 5);
        // Gives the pane a size before screens are opened in it.
        pane.setSize(1200, 800);
    }

    /**
     * Recurses into submenus and keeps only items with action listeners; getItem returns null for
     * entries that are not menu items, such as separators, which the null check skips.
     */
    static void items(JMenu menu, List<JMenuItem> out) {
        for (int i = 0; i < menu.getItemCount(); i++) {
            JMenuItem item = menu.getItem(i);
            if (item instanceof JMenu) {
                items((JMenu) item, out);
            } else if (item != null && item.getActionListeners().length > 0) {
                out.add(item);
            }
        }
    }

    @Test
    void everyMenuItemOpensItsScreenInThePane() {
        // Menu texts whose click is not expected to add a frame; they are left out of the count.
        Set<String> noScreen = Set.of("Fiscal Year | Split or Merge", "Balance Sheet", "Import Data", "Export Data");
        List<JMenuItem> list = new ArrayList<>();
        for (JMenu menu : new JMenu[]{new Sale(pane), new Purchase(pane), new Return(pane), new Order(pane), new Estimate(pane),
            new Inventory(pane), new Ledgers(pane), new GST(pane), new Setup(pane)}) {
            items(menu, list);
        }
        int opened = 0;
        for (JMenuItem item : list) {
            if (!noScreen.contains(item.getText())) {
                item.doClick();
                // The frame count must rise by exactly one per click, so a screen that opens two
                // frames or closes one fails here, with the item's text as the message.
                assertEquals(++opened, pane.getAllFrames().length, item.getText());
            }
        }
        // Guards against the walk finding too few items, which would let the loop pass trivially.
        assertTrue(opened > 100);
    }

    @Test
    void savedPreferencesShowAndHideMenuItems() {
        Sale sale = new Sale(pane);
        Inventory inventory = new Inventory(pane);
        // Before any preference is saved, all three items start hidden.
        assertFalse(sale.Sale_Plain.isVisible() || inventory.Godown.isVisible() || inventory.ItemGroups.isVisible());
        // The items change without rebuilding the menus, so the menus must follow saved
        // preferences as they happen.
        Preference.save(2009, "YES");
        Preference.save(1004, "YES");
        assertEquals("Counter Sale", sale.Sale_Entry.getText());
        assertTrue(sale.Sale_Plain.isVisible() && inventory.Godown.isVisible() && inventory.ClosingStockByGodown.isVisible());
        assertFalse(inventory.ItemGroups.isVisible());
        Preference.save(2009, "NO");
        assertFalse(sale.Sale_Plain.isVisible());
    }
}
