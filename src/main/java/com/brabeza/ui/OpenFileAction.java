/*
 * Handles a file chooser's action. When the command matches the stored constant, the owner's
 * target resolves the chosen file's absolute path into MainWindow.pendingPath. Any other command
 * clears pendingPath to an empty string.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;

class OpenFileAction extends AbstractAction {
  final FileOpenDialog owner;
  private static final String decodedStrings = decode("\u0014DRJ\u0013#Qq]\u00100WVQ\u0013;".toCharArray());

  OpenFileAction(FileOpenDialog owner) {
    super();
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent evt) {
    if (evt.getActionCommand().equals(decodedStrings)) {
      // The event source must be a JFileChooser, or the cast fails.
      JFileChooser chooser = (JFileChooser) evt.getSource();
      MainWindow.pendingPath = chooser.getSelectedFile().getAbsolutePath();
      MainWindow.pendingPath = owner.target.resolveFilePath(MainWindow.pendingPath);

      if (MainWindow.pendingPath == null) {
        owner.target.askForLinkedProject();
      }
      // With Localizer.state at zero the resolved path is kept; otherwise control falls through
      // and pendingPath is cleared even after a match.
      if (Localizer.state == 0) return;
    }
    MainWindow.pendingPath = "";
  }

  // Reverses the XOR obfuscation applied to the string constant.
  private static String decode(char[] str) {
    int charCount = str.length;
    boolean check = charCount > 1;
    // The key cycles over five values by index, so index 6 uses 6 % 5 = 1 and key 52.
    for (int i = 0; ; i++) {
      if (check) if (charCount <= i) return (new String(str)).intern();
      char c = str[i];
      char cAsInt = c;
      switch (i % 5) {
        case 0:
          c = 85;
          break;
        case 1:
          c = 52;
          break;
        case 2:
          c = 34;
          break;
        case 3:
          c = 56;
          break;
        default:
          c = 124;
          break;
      }
      str[i] = (char) (cAsInt ^ c);
      check = true;
    }
  }
}
