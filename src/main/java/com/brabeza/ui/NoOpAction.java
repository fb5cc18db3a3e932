/*
 * Swing action with a name and icon whose handler ignores every event, so triggering it changes
 * nothing.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class NoOpAction extends AbstractAction {
    final ClassicMenuBar owner;

    NoOpAction(ClassicMenuBar owner, String string, Icon icon) {
        super(string, icon);
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {}


}
