package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class TqAction extends AbstractAction {

        TqAction(ColumnSelectionDialog columnselectiondialog, String s) {
            super(s);
            dialog = columnselectiondialog;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            ColumnSelectionDialog.cancelOf(dialog);
        }

        final ColumnSelectionDialog dialog;

}
