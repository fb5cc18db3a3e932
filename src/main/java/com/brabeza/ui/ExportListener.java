package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

class ExportListener implements ActionListener {
    final OrientationToolBar toolBar;

    ExportListener(OrientationToolBar orientationtoolbar) {
        super();
        toolBar = orientationtoolbar;
    }

    public void actionPerformed(ActionEvent actionevent) {
        Vector vector = EventRegistry.getInstance().getItems();
        ColumnSelectionDialog dialog = new ColumnSelectionDialog();
        dialog.showFor(vector);
    }
}
