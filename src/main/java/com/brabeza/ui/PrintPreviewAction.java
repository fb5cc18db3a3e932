/*
 * Menu action, built with a name and icon, whose sole effect when fired is to call
 * showPrintPreview on the MainWindow given to its constructor.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class PrintPreviewAction extends AbstractAction {

        PrintPreviewAction(ClassicMenuBar menuBar, String name, Icon icon, MainWindow app) {
            super(name, icon);
            this.menuBar = menuBar;
            this.app = app;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            app.showPrintPreview();
        }

        final MainWindow app;
        final ClassicMenuBar menuBar;
}
