/*
 * Collects support details: the action joins a localized heading, the version text and license
 * details read from the configuration file path, and passes the result to
 * ButtonFactory.checkValue. All three texts are XOR-decoded on class load, and getVersion gives
 * other code the same version text that the action uses.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class SupportInfoAction extends AbstractAction {

    final ClassicMenuBar owner;
    private static final String[] strings;

    // the texts are stored XOR-encoded and decoded once on class load
    static {
        String[] encoded = {"MGO]CIGLK", "]Y<", "\013\034\015\003\035\012\035S\036\023\021\005"};
        String[] decoded = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++) {
            char[] chars = encoded[n].toCharArray();
            // Each character is XORed with a key chosen by its position modulo five; for example,
            // positions 1 and 6 both use 105.
            for (int i = 0; i < chars.length; i++) {
                int key;
                switch (i % 5) {
                case 0:
                    key = 120;
                    break;

                case 1:
                    key = 105;
                    break;

                case 2:
                    key = 125;
                    break;

                case 3:
                    key = 115;
                    break;

                default:
                    key = 114;
                    break;
                }
                chars[i] = (char) (chars[i] ^ key);
            }
            decoded[n] = new String(chars).intern();
        }
        strings = decoded;
    }

    /**
     * @return the version of the program, as the support text gives it
     */
    static String getVersion() {
        // Returns the decoded text itself; nothing passes it through Localizer.
        return strings[0];
    }

    SupportInfoAction(ClassicMenuBar toolbarPanel) {
        owner = toolbarPanel;
    }

    public void actionPerformed(ActionEvent e) {
        StringBuffer buffer = new StringBuffer();
        // The order is heading, then the version, then strings[1], then the license text.
        buffer.append(Localizer.getMessage(strings[2])).append(strings[0]);

        // The license details are read fresh on every invocation, so changes to the file show up
        // the next time the action runs.
        String licenseInfo = LicenseFileUtil.readInfo(ButtonFactory.getConfigFilePath());
        buffer.append(strings[1]).append(licenseInfo);

        ButtonFactory.checkValue(buffer.toString());
    }
}
