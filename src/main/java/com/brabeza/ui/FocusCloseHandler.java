/*
 * Closes a popup window when it loses focus: it clears hover state on all highlight buttons and,
 * unless a menu button is hovered, starts a fade-out on the shared timer and clears the shared
 * popup reference.
 */
package com.brabeza.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Timer;

import javax.swing.JWindow;

class FocusCloseHandler extends FocusAdapter {
    final JWindow window;
    final MenuPopupButton owner;

    FocusCloseHandler(MenuPopupButton button, JWindow window) {
        this.owner = button;
        this.window = window;
    }

    @Override
    public void focusLost(FocusEvent fe) {
        HighlightButton.clearHoverState();
        // While a menu button is hovered the popup stays open and no fade is scheduled.
        if (MenuPopupButton.hoveredButton != null) {
            return;
        }
        if (fe == null || fe.getOppositeComponent() == null) {
            // The fade task starts at once and repeats every 5 milliseconds; both branches do the
            // same work.
            MainWindow.timer.schedule(new FadeOutTask(window), 0, 5);
            MenuPopupButton.popupWindow = null;
            return;
        }

        MainWindow.timer.schedule(new FadeOutTask(window), 0, 5);
        MenuPopupButton.popupWindow = null;
    }
}
