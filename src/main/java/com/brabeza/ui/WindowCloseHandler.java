/*
 * On window close, saves the current view via MainWindow, then exits the JVM with status 0.
 */
package com.brabeza.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class WindowCloseHandler extends WindowAdapter {
    protected WindowCloseHandler() {
        super();
    }

    public void windowClosing(final WindowEvent e) {
        MainWindow.saveCurrentView();
        System.exit(0);
    }
}
