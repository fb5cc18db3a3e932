/*
 * A JTable whose isCellEditable allows editing only in view column 0, whatever the model allows;
 * it also keeps the ColumnSelectionDialog passed to it.
 */
package com.brabeza.ui;

import javax.swing.JTable;

class FirstColumnEditableTable extends JTable {
    final ColumnSelectionDialog parent;

    FirstColumnEditableTable(ColumnSelectionDialog columnSelectionDialog) {
        this.parent = columnSelectionDialog;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return column == 0;
    }
}
