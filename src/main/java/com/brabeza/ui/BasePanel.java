package com.brabeza.ui;

import java.awt.event.FocusListener;

import javax.swing.JPanel;

/**
 * Panel that can be shown in the drop-down window of a ribbon button
 * (a ribbon group, the File menu, the help menu, the view lists).
 */
public class BasePanel extends JPanel {
    public static boolean flag = false;
    public static boolean toggleFlag = false;
    public static boolean IN = false;
    public static boolean instantHide = false;
    public static boolean tracing = false;
    public static boolean debug = false;

    /** the button whose drop-down window shows this panel */
    public BasePanel popupButton;
    public BasePanel popup;
    /** the panel a drop-down button shows */
    protected BasePanel content;
    private FocusListener closeHandler;
    private boolean expanded;
    private boolean active;

    public void setPopupButton(MenuPopupButton button) {
        popupButton = button;
        popup = button;
        attachTo(button);
    }

    public void setPopup(MenuPopupButton button) {
        setPopupButton(button);
    }

    public void attachTo(BasePanel host) {
        host.content = this;
    }

    public BasePanel createContent() {
        return content;
    }

    public void setCloseHandler(FocusCloseHandler handler) {
        closeHandler = handler;
    }

    public FocusListener getFocusListener() {
        return closeHandler;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
