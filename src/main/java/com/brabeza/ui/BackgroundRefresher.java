/*
 * Runs one load pass off the Swing event thread: if the owner's load lock can be taken, it either
 * adds the opened file (loading the project too when Localizer.state is nonzero) or loads the
 * project, then releases the lock.
 */
package com.brabeza.ui;

import javax.swing.SwingUtilities;

class BackgroundRefresher extends Thread {
    final MainWindow owner;

    BackgroundRefresher(MainWindow inst) {

        this.owner = inst;
    }

    @Override
    public void run() {

        // tryAcquire does not wait, so when another pass holds the lock all loading is skipped,
        // yet the finish task below is still posted.
        if (owner.loadLock.tryAcquire()) {
            if (owner.valueHolder.isSet()) {

                owner.addOpenedFile();
                if (Localizer.state != 0) {
                    owner.loadProject();
                }
            } else {
                owner.loadProject();
            }
            owner.loadLock.release();
        }
        // Posted in every case, so the event thread always sees the pass end.
        SwingUtilities.invokeLater(new LoadFinishedTask(this));
    }

}
