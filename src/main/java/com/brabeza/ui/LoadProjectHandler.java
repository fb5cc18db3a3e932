package com.brabeza.ui;

/**
 * Loads the current file of the main window again, in the background ({@link BackgroundUpdateThread}).
 */
class LoadProjectHandler {
    final MainWindow mainWindow;
    final MainWindow view;

    LoadProjectHandler(MainWindow window) {
        mainWindow = window;
        view = window;
    }

    void start() {
        new BackgroundUpdateThread(this).start();
    }
}
