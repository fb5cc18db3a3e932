package com.brabeza.ui;

import javax.swing.AbstractListModel;

/**
 * Empty list model that a ButtonListPanel shows until its buttons are set.
 */
class ItemListModel extends AbstractListModel
{
    final ButtonListPanel owner;

    ItemListModel(ButtonListPanel owner)
    {
        this.owner = owner;
    }

    @Override
    public int getSize()
    {
        return 0;
    }

    @Override
    public Object getElementAt(int index)
    {
        return null;
    }
}
