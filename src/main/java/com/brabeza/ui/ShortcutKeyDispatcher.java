package com.brabeza.ui;

import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;

class ShortcutKeyDispatcher
  implements KeyEventDispatcher
{
  KeyboardFocusManager focusManager;
  final MainWindow owner;
  
  ShortcutKeyDispatcher(MainWindow paramMainWindow, KeyboardFocusManager paramKeyboardFocusManager)
  {
    owner = paramMainWindow;
    focusManager = paramKeyboardFocusManager;
  }
  
  @Override
  public boolean dispatchKeyEvent(KeyEvent paramKeyEvent)
  {
    int i = paramKeyEvent.getModifiersEx();
    if ((paramKeyEvent.getID() == 401) && (paramKeyEvent.getKeyCode() == 120) && 
      ((i & 0x200) != 0))
    {
      new HelpDialog();
      return true;
    }
    return false;
  }
}
