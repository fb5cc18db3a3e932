/*
 * Forwards each action event, together with the stored controller, to
 * GroupController.handleAction, just as GrCommandListener does.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GrPrintListener implements ActionListener {

    GrPrintListener(GroupController l) {
        target = l;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        GroupController.handleAction(target, event);
    }

    final GroupController target;
}
