/*
 * Button built from an Action that shows as its own text wherever toString is used, such as in
 * list displays.
 */
package com.brabeza.ui;

import javax.swing.Action;
import javax.swing.JButton;

class TextButton extends JButton
{
    final ViewContext owner;

    TextButton(ViewContext viewContext, Action action)
    {
        super(action);
        owner = viewContext;
    }

    public String toString()
    {
        return getText();
    }
}
