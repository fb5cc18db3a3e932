package com.brabeza.ui;

/**
 * Shows the loading progress on the event thread, while the loader still holds the load lock.
 */
class ProgressTask implements Runnable {
    final MainWindow owner;
    final int percent;

    ProgressTask(MainWindow owner, int percent) {
        this.owner = owner;
        this.percent = percent;
    }

    @Override
    public void run() {
        if (owner.loadLock.availablePermits() == 0) {
            ProgressMonitor.show(owner, percent);
        }
    }
}
