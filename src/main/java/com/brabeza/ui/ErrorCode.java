package com.brabeza.ui;

/**
 * The three modes of the predecessor list in the task detail pane.
 */
public enum ErrorCode {
    RESOURCE_PREDECESSOR,
    CRITICAL_PREDECESSOR,
    SUCCESSOR_PREDECESSOR
}
