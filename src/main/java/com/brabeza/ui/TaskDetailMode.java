package com.brabeza.ui;

/**
 * What the task detail pane lists beside the task, in the order of the ribbon's choice box.
 */
public enum TaskDetailMode {
    /**
     * The order of the constants matches the entries of the ribbon's choice box.
     */
    RESOURCE_PREDECESSOR,
    CRITICAL_PREDECESSOR,
    SUCCESSOR_PREDECESSOR
}
