/*
 * Each time the action fires, it reads the current items of the EventRegistry singleton and shows
 * them in a newly created ColumnSelectionDialog.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

class SelectTimelineTasksListener implements ActionListener {
    final OrientationToolBar toolBar;

    SelectTimelineTasksListener(OrientationToolBar toolBar) {
        super();
        this.toolBar = toolBar;
    }

    public void actionPerformed(ActionEvent e) {
        // The items are read at click time, so the dialog lists whatever the registry holds then.
        Vector tasks = EventRegistry.getInstance().getItems();
        ColumnSelectionDialog dialog = new ColumnSelectionDialog();
        dialog.showFor(tasks);
    }
}
