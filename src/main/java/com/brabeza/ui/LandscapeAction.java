/*
 * Swing action that switches an orientation toolbar to landscape, redraws its borders and
 * publishes the new orientation to the shared event registry.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class LandscapeAction extends AbstractAction {
    final OrientationToolBar view;

    LandscapeAction(OrientationToolBar view, String string, Icon icon) {
        super(string, icon);
        this.view = view;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Does nothing when the toolbar is already landscape, so repeated clicks publish nothing.
        if (!view.isLandscape()) {
            OrientationToolBar.setOrientationOf(view, Orientation.LANDSCAPE);
            OrientationToolBar.refreshBordersOf(view);
            EventRegistry.getInstance().setOrientation(OrientationToolBar.getOrientationOf(view), true);
        }
    }
}
