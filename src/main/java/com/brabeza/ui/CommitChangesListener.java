/*
 * Relays an action to PageNavigator.forwardCommit for the navigator given at construction; the
 * event itself is not passed on.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CommitChangesListener implements ActionListener
{
  final PageNavigator target;

  CommitChangesListener(PageNavigator arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    PageNavigator.forwardCommit(target);
  }
}
