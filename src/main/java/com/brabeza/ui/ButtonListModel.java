package com.brabeza.ui;

import javax.swing.AbstractListModel;

/**
 * The buttons of a ButtonListPanel as the entries of its list.
 */
class ButtonListModel extends AbstractListModel
{
    final ButtonListPanel owner;

    ButtonListModel(ButtonListPanel owner)
    {
        this.owner = owner;
    }

    @Override
    public int getSize()
    {
        return owner.buttons.size();
    }

    @Override
    public Object getElementAt(int index)
    {
        return owner.buttons.get(index);
    }
}
