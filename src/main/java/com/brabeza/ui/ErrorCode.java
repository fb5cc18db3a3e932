package com.brabeza.ui;

/**
 * The modes of the task detail pane ({@link CommandHandler}), in the order of the ribbon's list:
 * all predecessors, critical predecessors, successors.
 */
public enum ErrorCode {
    RESOURCE_PREDECESSOR, CRITICAL_PREDECESSOR, SUCCESSOR_PREDECESSOR
}
