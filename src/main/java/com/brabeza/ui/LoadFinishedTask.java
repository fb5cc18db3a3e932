package com.brabeza.ui;

/**
 * Runs on the event thread once a background load has finished.
 */
class LoadFinishedTask implements Runnable {
    final BackgroundRefresher owner;

    LoadFinishedTask(BackgroundRefresher owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.resetView();
    }
}
