/*
 * A menu action that removes the column at a given model index from a TablePanel's table and then
 * marks the panel as modified.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import com.brabeza.ColumnDef;
import com.brabeza.ColumnSpec;

class RemoveColumnAction extends AbstractAction {

    final TablePanel table;
    final int columnIndex;

    RemoveColumnAction(TablePanel table, String label, int columnIndex) {
        super(label);
        this.table = table;
        this.columnIndex = columnIndex;
    }

    public void actionPerformed(ActionEvent e) {
        // Does nothing when one column or none is left, so this action never empties the table.
        if (table.table.getColumnCount() <= 1) {
            return;
        }

        ColumnSpec columnSpec = TablePanel.getSpecs(table).getSpec(columnIndex);
        String columnId;
        String columnLabel;
        // Chooses the lookup key: the default identifier when there is no spec, otherwise the spec
        // label, unless useColumnNames selects the default identifier.
        if (columnSpec == null) {
            columnLabel = ColumnDef.of(columnIndex).getIdentifier();
            columnId = columnLabel;
        } else {
            columnId = columnSpec.getLabel();
            if (TablePanel.useColumnNames) {
                columnId = ColumnDef.of(columnIndex).getIdentifier();
            }
        }
        // JTable.getColumn throws IllegalArgumentException when no column has that identifier.
        table.table.removeColumn(table.table.getColumn(columnId));


        table.setModified(true);
    }
}
