package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class OlCloseAction extends AbstractAction {

        OlCloseAction(FileBrowser fc, String s, Icon i, MainWindow a) {
            super(s, i);
            browser = fc;
            app = a;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            app.showProperties();
        }

        final MainWindow app;
        final FileBrowser browser;
}
