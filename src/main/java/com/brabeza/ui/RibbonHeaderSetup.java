/*
 * Adds one mouse adapter to a header component. It forwards every click to the ribbon's header
 * handler, and it moves the frame while the header is dragged. Each call to apply adds a further
 * adapter.
 */
package com.brabeza.ui;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Makes the ribbon header act as the title bar of the undecorated ribbon window:
 * dragging it moves the window, a double click maximizes or restores it.
 */
class RibbonHeaderSetup {
    final JFrameRibbonTest frame;

    RibbonHeaderSetup(JFrameRibbonTest frame) {
        this.frame = frame;
    }

    void apply(JComponent header) {
        MouseAdapter mover = new MouseAdapter() {
            // This is the press point in header coordinates. Keeping it makes the spot grabbed
            // stay under the mouse while dragging.
            private Point offset = null;

            @Override
            public void mouseClicked(MouseEvent e) {
                JFrameRibbonTest.ribbon.onHeaderClicked(e);
            }

            @Override
            public void mousePressed(MouseEvent e) {
                offset = e.getPoint();
            }

            @Override
            public void mouseDragged(MouseEvent e) {
                // A drag does nothing when no press was seen or when the frame is maximized in
                // either direction.
                if (null != offset && (frame.getExtendedState() & JFrame.MAXIMIZED_BOTH) == 0) {
                    Point screen = e.getLocationOnScreen();
                    // The frame's new origin is the mouse's screen position minus the press point
                    // converted into frame coordinates.
                    Point inFrame = SwingUtilities.convertPoint(header, offset, frame);
                    frame.setLocation(screen.x - inFrame.x, screen.y - inFrame.y);
                }
            }
        };
        header.addMouseListener(mover);
        header.addMouseMotionListener(mover);
    }
}
