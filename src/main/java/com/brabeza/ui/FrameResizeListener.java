/*
 * Keeps the print preview canvas laid out as its frame changes size by calling updateLayout on the
 * frame's canvas after each resize event.
 */
package com.brabeza.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/** Handles component resize events. */

class FrameResizeListener extends ComponentAdapter {
    final PrintPreviewFrame frame;

    FrameResizeListener(PrintPreviewFrame frame) {
        this.frame = frame;
    }

    @Override
    public void componentResized(ComponentEvent e) {

        // No layout is done while the frame has no canvas.
        if (PrintPreviewFrame.getCanvas(frame) != null)
            PrintPreviewFrame.getCanvas(frame).updateLayout();
    }
}
