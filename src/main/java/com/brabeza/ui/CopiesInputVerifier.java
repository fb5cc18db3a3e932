/*
 * Checks the copies text field when focus leaves it. A whole number of at least 1 is passed to the
 * owning print panel through PrintSetupPanel.invokeCopiesApply. Any other text shows an error
 * dialog and keeps focus in the field.
 */
package com.brabeza.ui;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/** Checks the number of copies (a whole number of at least 1) and applies it. */
public class CopiesInputVerifier extends InputVerifier {
    final PrintSetupPanel owner;

    public CopiesInputVerifier(PrintSetupPanel owner) {
        this.owner = owner;
    }

    @Override
    public boolean verify(JComponent input) {
        // Starts at 0, so text that does not parse, such as "abc" or an empty field, falls into
        // the copies < 1 rejection.
        int copies = 0;
        try {
            copies = Integer.parseInt(((JTextField) input).getText().trim());
        } catch (NumberFormatException e) {
            // not a number: rejected below
        }
        if (copies < 1) {
            // The verifier is taken off while the dialog shows and put back afterwards, so the
            // move of focus to the dialog does not run this check again.
            input.setInputVerifier(null);
            JOptionPane.showMessageDialog(null, Localizer.getMessage("print.copies.invalid"),
                    Localizer.getMessage("print.setup.title"), JOptionPane.ERROR_MESSAGE);
            input.setInputVerifier(this);
            return false;
        }
        PrintSetupPanel.invokeCopiesApply(owner);
        return true;
    }
}
