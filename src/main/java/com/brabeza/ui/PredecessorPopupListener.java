/*
 * Relays an action, with its event, to GroupController.dispatchPredecessorPopup for the controller
 * given at construction.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PredecessorPopupListener implements ActionListener
{
  final GroupController target;

  PredecessorPopupListener(GroupController arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    GroupController.dispatchPredecessorPopup(target, event);
  }
}
