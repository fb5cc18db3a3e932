/*
 * Drives a dialog loop for entering a license key. Each pass picks a step, shows the confirm or
 * error dialog for it, then opens ConfirmDialog; the entered key is tested by LicenseFileUtil as
 * valid, not blocked, not flagged and verified. A failed test selects the next step and the loop
 * repeats; a passing key is checked for compatibility with any stored license before it is saved.
 */
package com.brabeza.ui;

import javax.swing.JOptionPane;

public class SetupDialogs {

    /**
     * Runs the prompt loop beginning at the given step. Returns true when an
     * entered key was accepted and saved; false when the user cancelled or
     * the key was rejected.
     */
    public static boolean runSetupStep(int startStep) {
        // Read once per call; when DataDirectory.flag is nonzero, several branches below take a
        // different exit than they do at zero.
        int _dbg = DataDirectory.flag;
        int step = startStep;
        String input;
        while (true) {
            boolean invalidInput = false;
            // Leaving the prompt block skips to ConfirmDialog; leaving askRetry first asks the
            // strings[3] question; a plain break from the switch first asks the strings[0]
            // question.
            prompt: {
                askRetry: {
                    switch (step) {
                        // Steps 1 and 4 go straight to ConfirmDialog when the flag is zero.
                        case 1:
                        case 4:
                            if (_dbg != 0) {
                                break askRetry;
                            }
                            break prompt;
                        // Step 2 follows a key that failed isValid: the user is asked whether to
                        // try again, and NO returns false.
                        case 2:
                            break askRetry;
                        // Step 3 follows a blocked key: an error is shown and invalidInput is
                        // passed to ConfirmDialog.
                        case 3:
                            invalidInput = true;
                            Messages.showError(strings[1]);
                            if (_dbg != 0) {
                                break;
                            }
                            break prompt;
                        // Step 5 asks one question before the prompt; NO ends with false.
                        case 5:
                            if (JOptionPane.showConfirmDialog(MainWindow.instance,
                                    Localizer.getMessage(strings[2]),
                                    Localizer.getMessage(strings[7]),
                                    JOptionPane.YES_NO_OPTION) ==
                                JOptionPane.NO_OPTION) {
                                return false;
                            }
                            break prompt;
                        // Step 6 follows a failed verification and asks the strings[0] question
                        // below.
                        case 6:
                            break;
                        // Step 7 follows a flagged key; YES passes the strings[5] message to
                        // ButtonFactory.checkValue, and the prompt is shown again.
                        case 7:
                            if (JOptionPane.showConfirmDialog(MainWindow.instance,
                                    Localizer.getMessage(strings[6]),
                                    Localizer.getMessage(strings[7]),
                                    JOptionPane.YES_NO_OPTION) ==
                                JOptionPane.YES_OPTION) {
                                ButtonFactory.checkValue(Localizer.getMessage(strings[5]));
                                if (_dbg != 0) {
                                    return false;
                                }
                            }
                            break prompt;
                        // Any step outside 1 to 7 ends the call with false.
                        default:
                            return false;
                    }
                    if (JOptionPane.showConfirmDialog(MainWindow.instance,
                            Localizer.getMessage(strings[0]),
                            Localizer.getMessage(strings[7]),
                            JOptionPane.YES_NO_OPTION) ==
                        JOptionPane.NO_OPTION) {
                        return false;
                    }
                    break prompt;
                }
                if (JOptionPane.showConfirmDialog(MainWindow.instance,
                        Localizer.getMessage(strings[3]),
                        Localizer.getMessage(strings[7]),
                        JOptionPane.YES_NO_OPTION) ==
                    JOptionPane.NO_OPTION) {
                    return false;
                }
            }

            // Step 4 is the only one that opens the dialog with its last argument true.
            ConfirmDialog.show(MainWindow.instance, invalidInput,
                           step == 4);
            // Result 2 ends the loop; for step 4 it still returns true when a stored key file
            // exists and its key is valid and not blocked.
            if (ConfirmDialog.result == 2) {
                if (step == 4 && LicenseFileUtil.isPresent(
                        ButtonFactory.getConfigFilePath())) {
                    String storedKey = LicenseFileUtil.readKey(
                        ButtonFactory.getConfigFilePath());
                    if (LicenseFileUtil.isValid(storedKey, 0) &&
                        !LicenseFileUtil.isBlocked(storedKey)) {
                        return true;
                    }
                }
                return false;
            }
            input = ConfirmDialog.getInput();

            // The checks run in this order, and the first that fails picks the step for the next
            // pass, for example a valid key that is blocked leads to step 3.
            if (!LicenseFileUtil.isValid(input, 0)) {
                step = 2;
                if (_dbg == 0) continue;
            }
            if (LicenseFileUtil.isBlocked(input)) {
                step = 3;
                if (_dbg == 0) continue;
            }
            if (LicenseFileUtil.isFlagged(input)) {
                step = 7;
                if (_dbg == 0) continue;
            }
            // Passes when no verification is needed, when the config file is already marked
            // verified, or when a second key typed into promptInput verifies.
            if (!LicenseFileUtil.needsVerification(input) ||
                LicenseFileUtil.isVerified(
                    ButtonFactory.getConfigFilePath()) ||
                LicenseFileUtil.verify(promptInput())) {
                break;
            }
            // Verification failed: the next pass shows the step 6 question.
            step = 6;
            if (_dbg != 0) {
                break;
            }
        }
        // A key that passed all checks is still refused when a license file exists and the new key
        // is not compatible with it; the user may then be sent the strings[5] message, and the
        // call returns false.
        boolean needsRoot = LicenseFileUtil.isPresent(
            ButtonFactory.getConfigFilePath()) &&
            !LicenseFileUtil.isCompatible(input);
        if (needsRoot) {
            if (JOptionPane.showConfirmDialog(MainWindow.instance,
                    Localizer.getMessage(strings[4]),
                    Localizer.getMessage(strings[7]),
                    JOptionPane.YES_NO_OPTION) ==
                JOptionPane.YES_OPTION) {
                ButtonFactory.checkValue(Localizer.getMessage(
                    strings[5]));
            }
            return false;
        }

        // Only this path writes the key and returns true.
        LicenseFileUtil.save(input);
        return true;
    }

    /**
     * Shows an input prompt dialog and returns the entered string, or null
     * if the user cancelled.
     */
    private static String promptInput() {
        return JOptionPane.showInputDialog(MainWindow.instance,
                                           Localizer.getMessage(strings[8]),
                                           Localizer.getMessage(strings[7]),
                                           JOptionPane.QUESTION_MESSAGE);
    }

    /**
     * Message keys resolved through Localizer.getMessage, except strings[1], which goes to
     * Messages.showError as is; strings[7] is the title of every dialog.
     */
    private static final String[] strings = {
        decode("]wdzQB{)~LZ"),
        decode("]wdzQB{)}S^}lz["),
        decode(""),
        decode("]wdzQB{)vQG\177kv["),
        decode("]wdzQB{)vQRqjo^EwesZ"),
        decode("]wdzQB{)hZSmnkZdlk"),
        decode("]wdzQB{)jOVlf{Z"),
        decode("]wdzQB{)kVErb"),
        decode("]wdzQB{)iZCwaf")
    };

    /** Reverses the XOR masking of the embedded string literals. */
    private static String decode(String masked) {
        // Each character is XORed with one of five keys picked by its index modulo 5, so the keys
        // repeat every five characters; since XOR undoes itself, the same step both masks and
        // unmasks.
        char[] chars = masked.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 49;
                    break;
                case 1:
                    key = 30;
                    break;
                case 2:
                    key = 7;
                    break;
                case 3:
                    key = 31;
                    break;
                default:
                    key = 63;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interned so equal decoded strings share one instance.
        return new String(chars).intern();
    }
}
