/*
 * Shows a ResultPane for an ItemRange inside a scroll pane held in a horizontal Box. buildToolbar
 * must run before showData, and getComponent returns null until it does.
 */
package com.brabeza.ui;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JScrollPane;

import com.brabeza.Account;
import com.brabeza.Context;

public class ContentPanel implements Component2
{
  private Box toolbar = null;
  private ResultPane dataView = null;
  JScrollPane scrollPane = null;

  public ContentPanel()
  {
  }

  /** builds the toolbar as a horizontal box */
  public void buildToolbar()
  {
     toolbar = Box.createHorizontalBox();
     return;
  }

  @Override
  public int getRow()
  {
    return 7;
  }

  /** return toolbar component */
  @Override
  public JComponent getComponent()
  {
    return toolbar;
  }

  /**
   * Builds a new ResultPane when there is none, when it is hidden or when its rows differ from the
   * range's items; otherwise it refreshes the existing one. Each call replaces the box's contents
   * with a new scroll pane.
   */
  public void showData(final ItemRange range)
  {
    int counter = ItemRange.counter;
    if (dataView == null || !dataView.isVisible() || !dataView.getRows().equals(range.getItems())) {
      dataView = new ResultPane(range);
      if (counter != 0) {
        dataView.refresh(range);
      }
    }
    else {
      dataView.refresh(range);
    }

    MainWindow.beginBusy();
    toolbar.removeAll();
    scrollPane = new JScrollPane(dataView);
    toolbar.add(scrollPane);
    toolbar.setVisible(true);
    MainWindow.endBusy();

    // The shared ItemRange.counter advances only in debug mode; while it is non-zero, a newly
    // built pane is refreshed at once.
    if (MainWindow.debug) {
      counter++;
      ItemRange.counter = counter;
    }
    return;
  }

  @Override
  public Context getModel4()
  {
    return null;
  }

  public void setAccount(Account account)
  {
  }
}
