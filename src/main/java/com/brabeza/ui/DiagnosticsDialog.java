package com.brabeza.ui;

import java.text.MessageFormat;

import javax.swing.JOptionPane;

/**
 * The diagnostics box of the hidden shortcut Alt+F9: Java version, system, program folder
 * and licence file. Creating it shows it.
 */
class DiagnosticsDialog {

    DiagnosticsDialog() {
        // Placeholders in order: Java version, system name, program folder, licence file path.
        String text = MessageFormat.format(Localizer.getMessage("diagnostics.text"),
                System.getProperty("java.version"), System.getProperty("os.name"),
                MainWindow.getLastPath(), ButtonFactory.getConfigFilePath());
        // The message box is modal, so the constructor returns only once it is closed.
        JOptionPane.showMessageDialog(MainWindow.instance, text,
                Localizer.getMessage("diagnostics.title"), JOptionPane.INFORMATION_MESSAGE);
    }
}
