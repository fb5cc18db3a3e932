package com.brabeza.ui;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * Opens the file named by the last line of the startup file, then closes that file.
 * Without a startup file (no reader) there is nothing to do.
 */
class StartupFileThread extends Thread {
    final MainWindow owner;
    final BufferedReader reader;
    final String lastLine;

    StartupFileThread(MainWindow owner, BufferedReader reader, String lastLine) {
        this.owner = owner;
        this.reader = reader;
        this.lastLine = lastLine;
    }

    @Override
    public void run() {
        if (reader == null) {
            return;
        }
        if (lastLine != null) {
            MainWindow.filePath = owner.resolveFilePath(lastLine);
            if (MainWindow.filePath != null) {
                owner.startLoading();
            }
        }
        try {
            reader.close();
        } catch (IOException e) {
            Messages.error(e.getMessage());
        }
    }
}
