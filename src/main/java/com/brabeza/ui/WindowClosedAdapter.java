package com.brabeza.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closes the preview of the owning {@link TablePrintable} once the window has been closed.
 */
public class WindowClosedAdapter extends WindowAdapter {
  final TablePrintable owner;

  public WindowClosedAdapter(TablePrintable owner) {
    this.owner = owner;
  }

  @Override
  public void windowClosed(WindowEvent we) {
    owner.closePreview();
  }
}
