package com.brabeza.ui;

/**
 * Lets a column command ask the value dialog for a value of that column.
 */
class ActionTarget {
    final ValueDialog dialog;

    ActionTarget(ValueDialog dialog) {
        this.dialog = dialog;
    }

    void select(int column) {
        ValueDialog.show(MainWindow.getCurrentTab().getModel(), column);
    }
}
