/*
 * Serves as the root pane of the ribbon frame and takes over the frame's menu bar. For an
 * undecorated frame it adds a line border with empty padding and a mouse handler that acts on the
 * border. That handler sets a resize cursor within EDGE pixels of a side or corner and resizes the
 * frame while the mouse is dragged from there. The border reflects the maximized state only when
 * updateBorder runs.
 */
package com.brabeza.ui;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JRootPane;
import javax.swing.event.MouseInputAdapter;

/**
 * The root pane of the ribbon window. The window has no system frame on Linux and Windows, so
 * this pane draws a thin border and lets the user resize the window by dragging its edges.
 */
class RibbonRootPane extends JRootPane {
    /**
     * This is the width of the grab zone in pixels. The border is a 1-pixel line plus EDGE - 1
     * empty pixels, so it is exactly this wide and the grab zone lies on it.
     */
    private static final int EDGE = 4;

    final JFrameRibbonTest frame;

    RibbonRootPane(JFrameRibbonTest frame) {
        this.frame = frame;
        setJMenuBar(frame.getJMenuBar());
        // A decorated frame keeps the default border and gets no edge dragger.
        if (frame.isUndecorated()) {
            updateBorder();
            EdgeDragger dragger = new EdgeDragger();
            addMouseListener(dragger);
            addMouseMotionListener(dragger);
        }
    }

    /**
     * Shows the resizable border, except while the window is maximized.
     */
    void updateBorder() {
        // The border is dropped only when the frame is maximized both horizontally and vertically.
        boolean maximized = (frame.getExtendedState() & JFrame.MAXIMIZED_BOTH) == JFrame.MAXIMIZED_BOTH;
        setBorder(maximized ? null : BorderFactory.createCompoundBorder(
                BorderFactory.createLineBorder(new Color(135, 140, 146)),
                BorderFactory.createEmptyBorder(EDGE - 1, EDGE - 1, EDGE - 1, EDGE - 1)));
    }

    /** Resizes the window from the edge under the mouse. */
    private class EdgeDragger extends MouseInputAdapter {
        /**
         * This is the cursor type last chosen by mouseMoved; mouseDragged reads it to decide which
         * edges move.
         */
        private int cursor = Cursor.DEFAULT_CURSOR;
        private Point start = null;
        private Rectangle bounds = null;

        @Override
        public void mouseMoved(MouseEvent e) {
            boolean west = e.getX() < EDGE;
            // Example: with a width of 800 and EDGE of 4, x from 796 to 799 counts as east. A
            // corner combines north or south with west or east.
            boolean east = e.getX() >= getWidth() - EDGE;
            boolean north = e.getY() < EDGE;
            boolean south = e.getY() >= getHeight() - EDGE;
            if (north) {
                cursor = west ? Cursor.NW_RESIZE_CURSOR : east ? Cursor.NE_RESIZE_CURSOR : Cursor.N_RESIZE_CURSOR;
            } else if (south) {
                cursor = west ? Cursor.SW_RESIZE_CURSOR : east ? Cursor.SE_RESIZE_CURSOR : Cursor.S_RESIZE_CURSOR;
            } else {
                cursor = west ? Cursor.W_RESIZE_CURSOR : east ? Cursor.E_RESIZE_CURSOR : Cursor.DEFAULT_CURSOR;
            }
            setCursor(Cursor.getPredefinedCursor(cursor));
        }

        @Override
        public void mousePressed(MouseEvent e) {
            // The start point and bounds are kept from the press, so each drag step is computed
            // from the original bounds and steps do not add up.
            start = e.getLocationOnScreen();
            bounds = frame.getBounds();
        }

        @Override
        public void mouseDragged(MouseEvent e) {
            // A drag that began away from the edges (default cursor), or without a press, does
            // nothing.
            if (null == start || Cursor.DEFAULT_CURSOR == cursor) {
                return;
            }
            int dx = e.getXOnScreen() - start.x;
            int dy = e.getYOnScreen() - start.y;
            Rectangle r = new Rectangle(bounds);
            if (cursor == Cursor.W_RESIZE_CURSOR || cursor == Cursor.NW_RESIZE_CURSOR || cursor == Cursor.SW_RESIZE_CURSOR) {
                // The west edge moves the origin and changes the width by the same amount, so the
                // east edge stays put. For example, dx = -30 moves x left 30 and widens the frame
                // by 30.
                r.x += dx;
                r.width -= dx;
            }
            if (cursor == Cursor.E_RESIZE_CURSOR || cursor == Cursor.NE_RESIZE_CURSOR || cursor == Cursor.SE_RESIZE_CURSOR) {
                r.width += dx;
            }
            if (cursor == Cursor.N_RESIZE_CURSOR || cursor == Cursor.NW_RESIZE_CURSOR || cursor == Cursor.NE_RESIZE_CURSOR) {
                r.y += dy;
                r.height -= dy;
            }
            if (cursor == Cursor.S_RESIZE_CURSOR || cursor == Cursor.SW_RESIZE_CURSOR || cursor == Cursor.SE_RESIZE_CURSOR) {
                r.height += dy;
            }
            // A step that would go below the frame's minimum size is skipped as a whole, so the
            // frame keeps its last accepted bounds.
            if (r.width >= frame.getMinimumSize().width && r.height >= frame.getMinimumSize().height) {
                frame.setBounds(r);
            }
        }

        @Override
        public void mouseReleased(MouseEvent e) {
            // Clearing start means a later drag without a new press is ignored.
            start = null;
        }
    }
}
