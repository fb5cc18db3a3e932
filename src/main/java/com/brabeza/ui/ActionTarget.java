package com.brabeza.ui;

/**
 * The value dialog as the target of a command.
 */
class ActionTarget {
    final ValueDialog dialog;

    ActionTarget(ValueDialog dialog) {
        this.dialog = dialog;
    }
}
