package com.brabeza.ui;

import javax.swing.AbstractListModel;

class LabelListModel extends AbstractListModel {
   final ViewContext owner;
   String[] labels = {strings[3], strings[4], strings[1], strings[2], strings[0]};
   private static final String[] strings;

   @Override
   public int getSize() {
      return this.labels.length;
   }

   @Override
   public Object getElementAt(int index) {
      return this.labels[index];
   }

   LabelListModel(ViewContext owner) {
      this.owner = owner;
   }

   static {
      String[] decoded = new String[5];
      decoded[0] = decode("\u0001\u0009/\u000fl");
      decoded[1] = decode("\u0015\u0003 \u0009w+");
      decoded[2] = decode("\u0009\u0019/\u000fk=\u001e=");
      decoded[3] = decode("\u001c\r7\u000e");
      decoded[4] = decode("\u000f\u0009+\u0016l");
      strings = decoded;
   }

   // XOR-unmasks a stored string with a repeating five-value mask
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      for (int index = 0; index < chars.length; index++) {
         int mask;
         switch (index % 5) {
         case 0:
            mask = 88;
            break;
         case 1:
            mask = 108;
            break;
         case 2:
            mask = 78;
            break;
         case 3:
            mask = 125;
            break;
         default:
            mask = 31;
            break;
         }
         chars[index] = (char) (chars[index] ^ mask);
      }
      return new String(chars).intern();
   }
}
