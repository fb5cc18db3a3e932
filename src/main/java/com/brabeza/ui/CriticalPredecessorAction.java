/*
 * Swing action that switches the task detail pane into critical-predecessor mode when it is
 * triggered.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class CriticalPredecessorAction extends AbstractAction
{
    final ClassicMenuBar owner;

    CriticalPredecessorAction(final ClassicMenuBar owner, final String s) {
        super(s);
        this.owner = owner;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        // The mode is set through a static call, so the effect is the same whatever the event
        // source.
        TaskDetailPane.setPredecessorMode(TaskDetailMode.CRITICAL_PREDECESSOR);
    }
}
