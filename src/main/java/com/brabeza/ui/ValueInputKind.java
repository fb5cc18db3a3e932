package com.brabeza.ui;

/** What the value input dialog asks for: a date, or a total time. */
public enum ValueInputKind {
    /**
     * Only these two kinds exist; a date and a total time are asked for differently.
     */
    DATE, TOTALTIME
}
