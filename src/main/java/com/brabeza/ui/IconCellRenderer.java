package com.brabeza.ui;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

class IconCellRenderer extends DefaultTableCellRenderer {
  final TableView owner;
  
  IconCellRenderer(TableView owner) {
    this.owner = owner;
  }
  
  @Override
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

    setBorder(UIManager.getBorder(strings[1]));
    
    setIcon(new ImageIcon(ButtonFactory.getImageDir() + strings[0]));
    
    // We don't need any text in the cell
    setText("");
    
    return this;
  }

  /* Decodes an obfuscated string constant. */
  private static String decode(String s) {
    char[] chars = s.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      char c = chars[i];

      switch (i % 5) {
        case 0:
          chars[i] = (char) (c ^ 0x9);
          break;
        case 1:
          chars[i] = (char) (c ^ 0x21);
          break;
        case 2:
          chars[i] = (char) (c ^ 0x31);
          break;
        case 3:
          chars[i] = (char) (c ^ 0x65);
          break;
        default:
          chars[i] = (char) (c ^ 0x67);
          break;
      }
    }
    return new String(chars).intern();
  }

  private static final String[] strings;
  static {
    strings = new String[] {
      decode(""),
      decode("]@S\u0009\u0002ADP\u0001\u0002{\u000fR\u0000\u000bec^\u0017\u0003lS")
    };
  }
}
