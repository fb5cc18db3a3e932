package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class OpenLinkAction extends AbstractAction {
  final ClassicMenuBar owner;

  private static final String decodedStrings = decode("\u0012nzx`\rnt{'\u000en8}<\u0016".toCharArray());

  OpenLinkAction(ClassicMenuBar owner) {
    super();
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent event) {
    String currentLink = Localizer.getMessage(decodedStrings);
    ButtonFactory.checkValue(currentLink);
  }

  // Reverses the XOR obfuscation applied to the string constant.
  private static String decode(char[] str) {
    int charCount = str.length;
    boolean check = charCount > 1;
    for (int i = 0; ; i++) {
      if (check) if (charCount <= i) return (new String(str)).intern();
      char c = str[i];
      char cAsInt = c;
      switch (i % 5) {
        case 0:
          c = 122;
          break;
        case 1:
          c = 11;
          break;
        case 2:
          c = 22;
          break;
        case 3:
          c = 8;
          break;
        default:
          c = 78;
          break;
      }
      str[i] = (char) (cAsInt ^ c);
      check = true;
    }
  }
}
