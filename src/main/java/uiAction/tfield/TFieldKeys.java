/*
 * Binds Enter on one text field to a Runnable through the field's focused input map and action
 * map; the action runs whatever the field holds, empty text included.
 */
package uiAction.tfield;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

public class TFieldKeys {

    JTextField tf;

    public TFieldKeys(JTextField tf) {
        this.tf = tf;
    }

    public void setENTER(Runnable r) {
        KeyStroke ks = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
        // The KeyStroke itself is the action key, so calling setENTER again replaces the earlier
        // action.
        tf.getInputMap(JComponent.WHEN_FOCUSED).put(ks, ks);
        tf.getActionMap().put(ks, new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                r.run();
            }
        });
    }
}
