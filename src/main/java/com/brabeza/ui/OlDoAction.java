package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/** Performs the Copy operation. */

class OlDoAction extends AbstractAction {

        OlDoAction(FileBrowser fc, String s, Icon i) {
            super(s, i);
            browser = fc;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            if (MainWindow.currentView.getMainView() instanceof SelectionActions)
                ((SelectionActions)MainWindow.currentView.getMainView()).copySelection();
        }

        final FileBrowser browser;
}
