/*
 * Ctrl key bindings for an internal frame: each setter picks a key and hands it, with its action,
 * to bind(), which registers the Ctrl stroke on the frame's root pane. The maps used are the
 * ancestor-of-focused ones, so the keys work while focus is anywhere inside the frame.
 */
package uiAction.win;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.KeyStroke;

/**
 * Keys of a whole frame: Ctrl+T focuses the table, Ctrl+D the period, Ctrl+P prints and Ctrl+E
 * exports.
 */
public class WinKeysAction {

    JInternalFrame frame;

    public WinKeysAction(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setFocusOnTable(JComponent table) {
        bind(KeyEvent.VK_T, table::grabFocus);
    }

    public void setFocusDuration(JComponent picker) {
        bind(KeyEvent.VK_D, picker::grabFocus);
    }

    public void setCTRL_P(Runnable r) {
        bind(KeyEvent.VK_P, r);
    }

    public void setCTRL_E(Runnable r) {
        bind(KeyEvent.VK_E, r);
    }

    private void bind(int key, Runnable r) {
        // The modifiers must match exactly, so Ctrl+Shift+P and the like do not fire these
        // actions.
        KeyStroke ks = KeyStroke.getKeyStroke(key, InputEvent.CTRL_DOWN_MASK);
        // Binding the same key again replaces the earlier action; a focused child with its own
        // WHEN_FOCUSED binding for the stroke gets it first.
        frame.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(ks, ks);
        frame.getRootPane().getActionMap().put(ks, new AbstractAction() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent e) {
                r.run();
            }
        });
    }
}
