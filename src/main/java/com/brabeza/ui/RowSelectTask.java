/*
 * Timer task that selects its row in the owner's table at model column 1, mapped to its view
 * index; -1 skips selection.
 */
package com.brabeza.ui;

import java.util.TimerTask;

class RowSelectTask
  extends TimerTask
{
  final int row;
  final TablePanel owner;
  
  RowSelectTask(TablePanel paramTablePanel, int paramInt)
  {
    owner = paramTablePanel;
    row = paramInt;
  }
  
  @Override
  public void run()
  {
    if (row != -1) {
      owner.table.changeSelection(row, owner.table.convertColumnIndexToView(1), false, false);
    }
  }
}
