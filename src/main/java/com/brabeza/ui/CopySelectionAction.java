/*
 * Menu action that copies the current selection, but only when the main view of
 * MainWindow.currentView implements SelectionActions; otherwise firing it does nothing.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/** Performs the Copy operation. */

class CopySelectionAction extends AbstractAction {

        CopySelectionAction(ClassicMenuBar menuBar, String name, Icon icon) {
            super(name, icon);
            this.menuBar = menuBar;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // The view is looked up at each event, so the action follows whichever view is current
            // when it fires.
            if (MainWindow.currentView.getMainView() instanceof SelectionActions)
                ((SelectionActions)MainWindow.currentView.getMainView()).copySelection();
        }

        final ClassicMenuBar menuBar;
}
