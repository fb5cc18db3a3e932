/*
 * Lets the user add a column to a TablePanel's table and place it at a fixed index. It gathers the
 * current column names, opens ColumnChooserDialog with them, then reads the dialog's static result
 * fields.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.util.LinkedList;

import javax.swing.AbstractAction;

class MoveColumnAction extends AbstractAction {
  final int targetIndex;
  final TablePanel owner;

  MoveColumnAction(TablePanel owner, String name, int targetIndex) {
    super(name);
    this.owner = owner;
    this.targetIndex = targetIndex;
  }

  public void actionPerformed(ActionEvent actionEvent) {
    boolean f = TablePanel.flowFlag;
    int currentIndex = owner.table.getColumnCount();
    LinkedList currentHeaders = new LinkedList();

    int i = 0;
    do {
      if (i < currentIndex) {
        currentHeaders.add(owner.table.getColumnName(i));
        if (f) break;
        if (!f) {
          i++;
          continue;
        }
      }
      ColumnChooserDialog.openFor(TablePanel.getSpecs(owner), currentHeaders);
      break;
    } while (true);

    if (ColumnChooserDialog.dialogResult == 1) {
      if (ColumnChooserDialog.selectedIndex != 230) {
        if (ButtonFactory.isFeatureAllowed(ColumnChooserDialog.selectedIndex)) {
          owner.table.addColumn(TablePanel.columnSpecOf(owner, ColumnChooserDialog.selectedIndex));
          // addColumn appends at the old count, so with 4 columns the new one sits at index 4
          // before it moves to targetIndex.
          owner.table.moveColumn(currentIndex, targetIndex);
          owner.setModified(true);
        }
      }
    }
    currentHeaders.clear();
  }
}
