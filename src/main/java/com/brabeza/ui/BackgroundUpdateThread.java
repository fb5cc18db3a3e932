/*
 * Worker thread that reloads the project in the background and then schedules a UI refresh on the
 * Swing event thread.
 */
package com.brabeza.ui;

import javax.swing.SwingUtilities;

class BackgroundUpdateThread extends Thread
{
    final LoadProjectHandler owner;

    BackgroundUpdateThread(LoadProjectHandler owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        // tryAcquire does not block: if another load already holds the lock, this run skips
        // loading but still queues the refresh below.
        if (owner.mainWindow.loadLock.tryAcquire())
        {
            owner.mainWindow.loadProject();
            owner.mainWindow.loadLock.release();
        }
        SwingUtilities.invokeLater(new RefreshTask(this));
    }
}
