package com.brabeza.ui;

import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;

/**
 * Follows the maximized state of the undecorated ribbon window: its resize border is shown
 * only while the window is not maximized.
 */
class WindowStateHandler implements WindowStateListener {
    final JFrameRibbonTest frame;

    WindowStateHandler(JFrameRibbonTest frame) {
        this.frame = frame;
        frame.addWindowStateListener(this);
    }

    @Override
    public void windowStateChanged(WindowEvent e) {
        if (frame.getRootPane() instanceof RibbonRootPane) {
            ((RibbonRootPane) frame.getRootPane()).updateBorder();
        }
    }
}
