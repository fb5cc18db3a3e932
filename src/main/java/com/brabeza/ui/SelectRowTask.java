package com.brabeza.ui;

import java.util.TimerTask;

class SelectRowTask extends TimerTask {
    final int rowIndex;
    final BuildFlags table;

    SelectRowTask(BuildFlags flags, int i) {
        super();
        table = flags;
        rowIndex = i;
    }

    @Override
    public void run() {
        if (rowIndex != -1) {
            int j = table.grid.convertColumnIndexToView(1);
            table.grid.changeSelection(rowIndex, j, false, false);
        }
    }
}
