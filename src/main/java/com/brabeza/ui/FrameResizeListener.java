package com.brabeza.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/** Handles component resize events. */

class FrameResizeListener extends ComponentAdapter {
    final MainFrame frame;

    FrameResizeListener(MainFrame frame) {
        this.frame = frame;
    }

    @Override
    public void componentResized(ComponentEvent e) {

        if (MainFrame.getCanvas(frame) != null)
            MainFrame.getCanvas(frame).updateLayout();
    }
}
