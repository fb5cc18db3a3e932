package com.brabeza.ui;

import javax.swing.JFileChooser;

/**
 * Asks for the file of a linked project that was not found; {@link OpenFileAction} hands the
 * choice to the waiting loader through {@link MainWindow#pendingPath} ("" = go on without it).
 */
class FileOpenDialog implements Runnable {

    final MainWindow target;

    FileOpenDialog(MainWindow target) {
        this.target = target;
    }

    public void run() {
        JFileChooser chooser = new JFileChooser(Settings.getPreferences().getLastDirectory());
        chooser.setFileFilter(target.fileFilter);
        chooser.addActionListener(new OpenFileAction(this));
        if (chooser.showOpenDialog(target) != JFileChooser.APPROVE_OPTION) {
            // closed with the window's X: no event reached the listener
            MainWindow.pendingPath = "";
        }
    }
}
