/*
 * Binds keys to actions on a JTable: each on… method turns a key code, with or without Ctrl, into
 * a KeyStroke and hands it to bind(). bind() puts the stroke in the table's focused input map and
 * its action map. Binding the same key again replaces the earlier action.
 */
package uiAction.table;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;

/**
 * Keys on a table's selected row. A key does nothing while no row is selected.
 */
public class TableKeysAction {

    JTable table;

    public TableKeysAction(JTable table) {
        this.table = table;
    }

    public void onENTER(Runnable r) {
        bind(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), r);
    }

    public void onCtrlEnter(Runnable r) {
        bind(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, InputEvent.CTRL_DOWN_MASK), r);
    }

    public void onDELETE(Runnable r) {
        bind(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), r);
    }

    public void onI(Runnable r) {
        onKey(KeyEvent.VK_I, r);
    }

    public void onP(Runnable r) {
        onKey(KeyEvent.VK_P, r);
    }

    public void onKey(int keyCode, Runnable r) {
        bind(KeyStroke.getKeyStroke(keyCode, 0), r);
    }

    private void bind(KeyStroke ks, Runnable r) {
        // The KeyStroke is its own action key; the WHEN_FOCUSED map is searched before the
        // ancestor map, where JTable keeps its own Enter binding, so this Enter takes the place of
        // moving to the next row.
        table.getInputMap(JComponent.WHEN_FOCUSED).put(ks, ks);
        table.getActionMap().put(ks, new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // getSelectedRow() is -1 with no selection, which skips the action.
                if (table.getSelectedRow() >= 0) {
                    r.run();
                }
            }
        });
    }
}
