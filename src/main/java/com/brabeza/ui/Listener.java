/*
 * Callback interface that is notified with the Command that changed.
 */
package com.brabeza.ui;

import com.brabeza.Command;

public interface Listener
{
    void onChange(Command project);
}
