package com.brabeza.ui;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Asks for the file an export is written to.
 */
public class ExportFiles {
    private static final String[] extensions = { "html", "csv" };
    private static final String[] descriptions = { "views.export.html", "views.export.csv" };

    /**
     * @param fileType 0 for HTML, 1 for CSV
     * @return the stream of the chosen file, or null when the user cancels
     */
    public static FileOutputStream open(int fileType) {
        JFileChooser chooser = new JFileChooser(MainWindow.getLastPath());
        chooser.setFileFilter(new FileNameExtensionFilter(Localizer.getMessage(descriptions[fileType]), extensions[fileType]));
        if (JFileChooser.APPROVE_OPTION != chooser.showSaveDialog(MainWindow.instance)) {
            return null;
        }
        File file = chooser.getSelectedFile();
        if (!file.getName().toLowerCase().endsWith("." + extensions[fileType])) {
            file = new File(file.getPath() + "." + extensions[fileType]);
        }
        try {
            return new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            Messages.showMessage(30, e.getMessage());
            return null;
        }
    }
}
