/*
 * Routes mouse clicks to one of two receivers. Built with a ViewContext, it calls
 * ViewContext.dispatchListClick; built with a ButtonListPanel, it calls
 * ButtonListPanel.dispatchListClick. Each constructor sets the other field to null, and the
 * context is checked first.
 */
package com.brabeza.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ListMouseAdapter extends MouseAdapter
{
    final ButtonListPanel owner;
    final ViewContext context;

    ListMouseAdapter(ButtonListPanel owner)
    {
        this.owner = owner;
        this.context = null;
    }

    ListMouseAdapter(ViewContext context)
    {
        this.owner = null;
        this.context = context;
    }

    @Override
    public void mouseClicked(MouseEvent e)
    {
        if (context != null) {
            ViewContext.dispatchListClick(context, e);
            return;
        }
        ButtonListPanel.dispatchListClick(owner, e);
    }
}
