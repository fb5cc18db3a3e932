/*
 * Named Swing action that, on any event, asks the task detail pane to show its window through a
 * static call.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class WindowShowAction extends AbstractAction
{
    WindowShowAction(final String name) {
        super(name);
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        TaskDetailPane.showWindow();
    }
}
