package com.brabeza.ui;

import java.util.logging.Level;

import com.brabeza.Account;

/**
 * Logs the rows the user expands or collapses.
 */
public class ActivityLog {
    private static final ActivityLog instance = new ActivityLog();

    public static ActivityLog getInstance() {
        return instance;
    }

    public void record(Account entry) {
        Messages.log("toggle " + entry.getId(), Level.FINE);
    }
}
