package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class HelpBookAction extends AbstractAction {

    final ClassicMenuBar owner;

    HelpBookAction(ClassicMenuBar toolBar) {
        owner = toolBar;
    }

    public void actionPerformed(ActionEvent evt) {
        String helpBook = ButtonFactory.getHelpPath() + suffix;
        if (ButtonFactory.getPropertyFlag() != 0) {
            helpBook = ButtonFactory.encodeSpaces(helpBook);
        }
        ButtonFactory.checkValue(helpBook);
    }

    private static final String suffix;

    // XOR-decodes the string constant
    static {
        char c[] = "xX\u00024!?^\u0012<5".toCharArray();
        int k = 0;
        int l = c.length;
        boolean flag1 = l <= 1;
        do {
            if (flag1) {
                char c1;
                int k1;
                do {
                    c1 = c[k];
                    switch (k % 5) {
                        case 0:
                            k1 = 17;
                            break;

                        case 1:
                            k1 = 54;
                            break;

                        case 2:
                            k1 = 102;
                            break;

                        case 3:
                            k1 = 81;
                            break;

                        default:
                            k1 = 89;
                            break;
                    }
                    c[k] = (char) (c1 ^ k1);
                    k++;
                } while (l == 0);
                flag1 = false;
            }
            if (l > k) {
                flag1 = true;
                continue;
            }
            break;
        } while (true);
        suffix = (new String(c)).intern();
    }
}
