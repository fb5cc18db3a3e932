/*
 * Stores the path of a file opened through the Mac handler and loads the project immediately only
 * once the main window is ready.
 */
package com.brabeza.ui;

import com.brabeza.mfa.MacFileOpenListener;

final class MacFileOpenHandler implements MacFileOpenListener
{
    public void macFileHasOpened(String path)
    {
        MainWindow.filePath = path;
        if (MainWindow.ready)
            MainWindow.instance.loadProject();
    }
}
