package com.brabeza.ui;

import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

/**
 * The context menu of the task detail pane, and its commands.
 */
final class PopupMenus {
    private static JPopupMenu menu;

    private PopupMenus() {
    }

    /**
     * The menu is built once, at the first popup, and reused; its labels are looked up only then.
     */
    static void showPopup(MouseEvent e) {
        if (menu == null) {
            menu = new JPopupMenu();
            menu.add(new WindowShowAction(Localizer.getMessage("detail.window")));
            menu.add(new RefreshAction2(Localizer.getMessage("detail.refresh")));
        }
        menu.show(e.getComponent(), e.getX(), e.getY());
    }

    /** shows the current view and its detail pane again */
    static void refresh() {
        MainWindow.setCurrentView(MainWindow.currentView);
    }

    static void show(TaskDetailMode mode) {
        TaskDetailPane.setPredecessorMode(mode);
    }
}
