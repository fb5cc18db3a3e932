package com.brabeza.ui;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class IntRangeVerifier extends InputVerifier
{
    int min;
    int max;

    public IntRangeVerifier(final int min, final int max) {
        this.min = min;
        this.max = max;
    }

    @Override public boolean verify(final JComponent component) {
        final JTextField textField = (JTextField) component;
        final String text = textField.getText();
        if (text.length() == 0) {
            return true;
        }
        int value;
        try {
            value = Integer.parseInt(text);
        }
        catch (NumberFormatException e) {
            Messages.showWarning(Localizer.getMessage(IntRangeVerifier.strings[1]));
            return false;
        }
        if (value < this.min || value > this.max) {
            final StringBuffer sb = new StringBuffer(Localizer.getMessage(IntRangeVerifier.strings[0]));
            sb.append(this.min).append(" and ").append(this.max);
            textField.setText(Integer.toString(value < this.min ? this.min : this.max));
            Messages.showWarning(sb.toString());
            return false;
        }
        return true;
    }

    private static final String[] strings;

    // Decodes the obfuscated string table.
    static {
        String[] strA = new String[2];
        String str = "\u0018\u0012\u00069(\u0004I\u0019:#\u0011\u0002";
        int state = -1;
        decode:
        while (true) {
            char[] ach = str.toCharArray();
            int limit = ach.length;
            int i = 0;
            do {
                final char c = ach[i];
                char c2;
                switch (i % 5) {
                    case 0: {
                        c2 = 118;
                        break;
                    }
                    case 1: {
                        c2 = 103;
                        break;
                    }
                    case 2: {
                        c2 = 107;
                        break;
                    }
                    case 3: {
                        c2 = 91;
                        break;
                    }
                    default: {
                        c2 = 77;
                        break;
                    }
                }
                ach[i] = (char)(c ^ c2);
                i++;
            } while (i < limit);
            final String decoded = new String(ach).intern();
            switch (state) {
                case 0: {
                    strA[1] = decoded;
                    break decode;
                }
                default: {
                    strA[0] = decoded;
                    str = "\u0018\u0012\u00069(\u0004I\u00025;\u0017\u000b\u0002?";
                    state = 0;
                    break;
                }
            }
        }
        strings = strA;
    }
}
