/*
 * Hands each action event to GroupController's search-click dispatch for the group given at
 * construction.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SearchButtonListener implements ActionListener
{
  final GroupController target;

  SearchButtonListener(GroupController arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    GroupController.dispatchSearchClick(target, event);
  }
}
