/*
 * Toolbar action that switches its toolbar to portrait, refreshes the toolbar borders and reports
 * the new orientation to the event registry.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class PortraitAction extends AbstractAction {
    final OrientationToolBar owner;

    PortraitAction(OrientationToolBar inst, String name, Icon icon) {
        super(name, icon);

        this.owner = inst;
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        // Only acts when the current orientation is landscape, so clicking while already portrait
        // sends no repeat event.
        if (owner.isLandscape()) {
            OrientationToolBar.setOrientationOf(owner, Orientation.PORTRAIT);
            OrientationToolBar.refreshBordersOf(owner);
            EventRegistry.getInstance().setOrientation(OrientationToolBar.getOrientationOf(owner), true);
        }

    }
}
