/*
 * Shows the project Open dialog. The chooser is created once, at the last stored directory, with a
 * FileChooserAction attached, and is cached in MainWindow.fileChooser for later runs. Each run
 * sets the window's file filter and, on approval, stores the chosen file's path as the last
 * directory.
 */
package com.brabeza.ui;

import javax.swing.JFileChooser;

/**
 * Shows the Open dialog for a project file; {@link FileChooserAction} loads the chosen file.
 */
class FileDialogHandler implements Runnable {

    final MainWindow window;

    FileDialogHandler(MainWindow window) {
        this.window = window;
    }

    public void run() {
        // Adding the listener only when the chooser is created keeps a single FileChooserAction
        // attached however often the dialog opens.
        if (MainWindow.fileChooser == null) {
            MainWindow.fileChooser = new JFileChooser(Settings.getPreferences().getLastDirectory());
            MainWindow.fileChooser.addActionListener(new FileChooserAction(this));
        }
        JFileChooser chooser = MainWindow.fileChooser;
        chooser.setFileFilter(window.fileFilter);
        if (chooser.showOpenDialog(window) == JFileChooser.APPROVE_OPTION) {
            Settings.getPreferences().setLastDirectory(chooser.getSelectedFile().getPath());
        }
    }
}
