package com.brabeza.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 *Handles the right button click of the mouse in needed components
 */
final class PopupMouseListener
    extends MouseAdapter
{

    /**
     *handles component right-button release event
     * @param e event
     */
    public void mouseReleased(MouseEvent e)
    {
        if(e.isPopupTrigger())
            PopupMenus.showPopup(e);
    }

    /**
     *handles component right-button down event
     * @param e event
     */
    public void mousePressed(MouseEvent e)
    {
        if(e.isPopupTrigger())
            PopupMenus.showPopup(e);
    }

    /**
     *handles component right-button click event
     * @param e event
     */
    public void mouseClicked(MouseEvent e)
    {
        if(e.isPopupTrigger())
            PopupMenus.showPopup(e);
    }
}
