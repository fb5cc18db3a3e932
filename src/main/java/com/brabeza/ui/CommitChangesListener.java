package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CommitChangesListener implements ActionListener
{
  final MainWindow2 target;

  CommitChangesListener(MainWindow2 arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    MainWindow2.forwardCommit(target);
  }
}
