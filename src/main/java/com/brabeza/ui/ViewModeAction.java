package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ViewModeAction extends AbstractAction {
    final ToolbarPanel owner;

    ViewModeAction(ToolbarPanel owner) {

        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (AppContext.currentView.getContent() instanceof ModalView) {
            ((ModalView) AppContext.
                currentView.getContent()).setMode(1);
        }

    }
}
