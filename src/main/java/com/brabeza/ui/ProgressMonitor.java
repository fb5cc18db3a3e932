package com.brabeza.ui;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * The small window that shows that a large project is being loaded.
 */
class ProgressMonitor {
    private static JDialog dialog = null;
    private static JProgressBar bar = null;

    /**
     * Shows the window over the main window, or updates it; a percentage of 0 means "not known".
     */
    static void show(MainWindow owner, int percent) {
        if (dialog == null) {
            bar = new JProgressBar(0, 100);
            JPanel panel = new JPanel(new BorderLayout(0, 8));
            panel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
            panel.add(new JLabel(Localizer.getMessage("load.progress")), BorderLayout.NORTH);
            panel.add(bar, BorderLayout.CENTER);
            dialog = new JDialog(owner, owner.getTitle(), false);
            dialog.setContentPane(panel);
            dialog.pack();
            dialog.setLocationRelativeTo(owner);
        }
        bar.setIndeterminate(percent <= 0);
        bar.setValue(percent);
        dialog.setVisible(true);
    }

    /**
     * Hides the window.
     */
    static void reset() {
        if (dialog != null) {
            dialog.dispose();
            dialog = null;
        }
    }
}
