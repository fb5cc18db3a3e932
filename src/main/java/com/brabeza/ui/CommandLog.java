package com.brabeza.ui;

import java.util.logging.Level;

import com.brabeza.Command;

/**
 * Logs the projects handed to the views.
 */
public class CommandLog {
    public static void record(Command command) {
        Messages.log("load " + command.getFilePath(), Level.FINE);
    }
}
