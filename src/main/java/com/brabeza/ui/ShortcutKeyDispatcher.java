/*
 * Application-wide key dispatcher that opens a diagnostics dialog when F9 is pressed with Alt held
 * down.
 */
package com.brabeza.ui;

import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

class ShortcutKeyDispatcher
  implements KeyEventDispatcher
{
  KeyboardFocusManager focusManager;
  final MainWindow owner;
  
  ShortcutKeyDispatcher(MainWindow owner, KeyboardFocusManager focusManager)
  {
    this.owner = owner;
    this.focusManager = focusManager;
  }
  
  @Override
  public boolean dispatchKeyEvent(KeyEvent event)
  {
    int modifiers = event.getModifiersEx();
    if ((event.getID() == KeyEvent.KEY_PRESSED) && (event.getKeyCode() == KeyEvent.VK_F9) && 
      ((modifiers & InputEvent.ALT_DOWN_MASK) != 0))
    {
      new DiagnosticsDialog();
      // Returning true consumes the key press; every other event returns false and is delivered
      // normally.
      return true;
    }
    return false;
  }
}
