package com.brabeza.ui;

import java.awt.event.KeyAdapter;

/**
 * The key listener of the main window; the shortcuts themselves are handled by the menus
 * and by {@link ShortcutKeyDispatcher}.
 */
class FrameKeyListener extends KeyAdapter {
    final MainWindow owner;

    FrameKeyListener(MainWindow owner) {
        this.owner = owner;
    }
}
