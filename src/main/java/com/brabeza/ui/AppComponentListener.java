package com.brabeza.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Keeps the main window's size and position in the preferences.
 */
class AppComponentListener extends ComponentAdapter {
    final MainWindow owner;

    AppComponentListener(MainWindow owner) {
        this.owner = owner;
    }

    @Override
    public void componentResized(ComponentEvent e) {
        owner.saveWindowSize();
    }

    @Override
    public void componentMoved(ComponentEvent e) {
        owner.saveWindowPosition();
    }
}
