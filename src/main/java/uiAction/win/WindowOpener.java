/*
 * Puts internal frames on a desktop pane and brings them forward: OpenDown leaves the frame where
 * it is placed, Open centres it, and both go through show(). The pane is the parent frame's
 * desktop pane when a parent was given, otherwise the stored pane, and it is looked up at each
 * call.
 */
package uiAction.win;

import java.awt.Dimension;
import java.beans.PropertyVetoException;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

/**
 * Shows internal frames on a desktop pane: the one given, or the pane of the frame given, looked
 * up when a frame is opened.
 */
public class WindowOpener {

    JDesktopPane pane;
    JInternalFrame parent;

    /**
     * Holds no pane and no parent; openDown(pane, frame) supplies the pane before showing.
     */
    public WindowOpener() {
    }

    public WindowOpener(JDesktopPane pane) {
        this.pane = pane;
    }

    public WindowOpener(JInternalFrame parent) {
        this.parent = parent;
    }

    public void openDown(JDesktopPane pane, JInternalFrame frame) {
        this.pane = pane;
        OpenDown(frame);
    }

    public void OpenDown(JInternalFrame frame) {
        show(frame, false);
    }

    public void Open(JInternalFrame frame) {
        show(frame, true);
    }

    private void show(JInternalFrame frame, boolean centred) {
        // A parent takes precedence over a pane, and it has to be on a desktop by now, since
        // getDesktopPane() is read at show time.
        JDesktopPane desk = parent != null ? parent.getDesktopPane() : pane;
        desk.add(frame);
        // A frame with no size yet is packed to its preferred size; one already sized, such as a
        // Report at 1000 by 550, keeps its size.
        if (frame.getWidth() == 0) {
            frame.pack();
        }
        if (centred) {
            Dimension d = desk.getSize();
            // Centred and kept on the desk, e.g. a 1000-wide frame in an 800-wide desk goes to x
            // 0, not -100.
            frame.setLocation(Math.max(0, (d.width - frame.getWidth()) / 2), Math.max(0, (d.height - frame.getHeight()) / 2));
        }
        frame.setVisible(true);
        frame.toFront();
        // setSelected can be vetoed; the veto is ignored, and the frame stays shown but
        // unselected.
        try {
            frame.setSelected(true);
        } catch (PropertyVetoException ex) {
        }
    }
}
