package com.brabeza.ui;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class IntegerFieldVerifier extends InputVerifier {
    JComponent component;

    final PrintSetupPanel owner;
    private static final String[] strings;

    public IntegerFieldVerifier(PrintSetupPanel owner) {
        this.owner = owner;
    }

    private void showError(String string) {
        component.setInputVerifier(null);
        JOptionPane.showMessageDialog(null, string, strings[0], JOptionPane.ERROR_MESSAGE);
        component.setInputVerifier(this);
    }

    @Override
    public boolean verify(JComponent jcomponent) {
        component = jcomponent;
        JTextField jtextfield = (JTextField)jcomponent;
        int i = ((Integer)jtextfield.getClientProperty(strings[1])).intValue();
        String s = jtextfield.getText().trim();

        if (s.equals("")) {
            showError(strings[2]);
            return false;
        }

        int j = 0;
        try {
            j = Integer.parseInt(s);
        } catch (NumberFormatException numberformatexception) {
            showError(strings[3]);
            return false;
        }

        if (j <= 0) {
            showError(strings[3]);
            return false;
        }

        int k = 0;
        int l = 0;

        if (i == 0) {
            k = j;
            l = Integer.parseInt(owner.toPageField.getText());
            if (PrintSetupPanel.sharedFlag) {
                k = Integer.parseInt(owner.fromPageField.getText());
                l = j;
            }
        } else {
            k = Integer.parseInt(owner.fromPageField.getText());
            l = j;
        }

        if (k > l) {
            showError(strings[4]);
            return false;
        }

        PrintSetupPanel.invokePrintRangeApply(owner);
        return true;
    }

    static {
        String[] encoded = { ">n\u00053c\u001dj\u0016#3", "\u0008f\u0007:''a\u00063;", ">c\u000770\u000b/\u000787\u000b}B7c\u001en\u00053c\u0000z\u000f4&\u001c!", "//\u00127$\u000b/\u000c#.\u000cj\u0010v.\u001b|\u0016v!\u000b/\u0003v4\u0006`\u000e3c\u0000z\u000f4&\u001c/\u0005$&\u000f{\u0007$c\u001ag\u00038c^!", ":g\u0007v%\u0007}\u0011\"c\u001en\u00053c\u0003z\u0011\"c\u0000`\u0016v \u0001b\u0007v\"\u0008{\u0007$c\u001ag\u0007v/\u000f|\u0016v3\u000fh\u0007x" };
        strings = new String[encoded.length];
        // Each entry is XOR-encoded with a five-character rotating mask
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            for (int pos = 0; pos < chars.length; pos++) {
                int mask;
                switch (pos % 5) {
                    case 0:
                        mask = 110;
                        break;
                    case 1:
                        mask = 15;
                        break;
                    case 2:
                        mask = 98;
                        break;
                    case 3:
                        mask = 86;
                        break;
                    default:
                        mask = 67;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ mask);
            }
            strings[index] = new String(chars).intern();
        }
    }
}
