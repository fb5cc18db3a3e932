/*
 * Timer task that selects row rowIndex of the panel's table, with model column 1 mapped to its
 * view position; a row of -1 does nothing.
 */
package com.brabeza.ui;

import java.util.TimerTask;

class SelectRowTask extends TimerTask {
    final int rowIndex;
    final TablePanel table;

    SelectRowTask(TablePanel flags, int i) {
        super();
        table = flags;
        rowIndex = i;
    }

    @Override
    public void run() {
        if (rowIndex != -1) {
            int j = table.table.convertColumnIndexToView(1);
            table.table.changeSelection(rowIndex, j, false, false);
        }
    }
}
