/*
 * Contract for a view element that reports its row and its Swing component; getModel4 returns null
 * unless an implementation overrides it.
 */
package com.brabeza.ui;

import javax.swing.JComponent;

import com.brabeza.Context;

public  interface Component2 extends ViewElement
{
    int getRow();
    JComponent getComponent();
    default Context getModel4()
    {
        return null;
    }
}
