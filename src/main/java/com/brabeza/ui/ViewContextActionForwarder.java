/*
 * An ActionListener that forwards each action event, together with its ViewContext, to the static
 * ViewContext.relayAction.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewContextActionForwarder implements ActionListener {
    final ViewContext parent;

    ViewContextActionForwarder(ViewContext component) {
        this.parent = component;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        ViewContext.relayAction(this.parent, event);
    }
}
