package com.brabeza.ui;

import java.awt.GraphicsDevice;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JFrame;

/**
 * Gives the undecorated ribbon window rounded corners, again after each resize
 * (square while maximized). It is also called once with no event.
 */
class ResizeHandler extends ComponentAdapter {
    final JFrameRibbonTest frame;

    ResizeHandler(JFrameRibbonTest frame) {
        this.frame = frame;
    }

    @Override
    public void componentResized(ComponentEvent e) {
        if (!frame.isUndecorated() || !frame.getGraphicsConfiguration().getDevice()
                .isWindowTranslucencySupported(GraphicsDevice.WindowTranslucency.PERPIXEL_TRANSPARENT)) {
            return;
        }
        boolean maximized = (frame.getExtendedState() & JFrame.MAXIMIZED_BOTH) == JFrame.MAXIMIZED_BOTH;
        frame.setShape(maximized ? null
                : new RoundRectangle2D.Double(0, 0, frame.getWidth(), frame.getHeight(), 8, 8));
    }
}
