/*
 * A Swing action, labelled with the given name, that cancels a column selection dialog by passing
 * its stored dialog to ColumnSelectionDialog.cancelOf whenever it fires.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ColumnSelectionCancelAction extends AbstractAction {

        ColumnSelectionCancelAction(ColumnSelectionDialog dialog, String name) {
            super(name);
            this.dialog = dialog;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            ColumnSelectionDialog.cancelOf(dialog);
        }

        final ColumnSelectionDialog dialog;

}
