package com.brabeza.ui;

import javax.swing.SwingUtilities;

class BackgroundRefresher extends Thread {
    final AppContext owner;

    BackgroundRefresher(AppContext inst) {

        this.owner = inst;
    }

    @Override
    public void run() {

        if (owner.loadLock.tryAcquire()) {
            if (owner.pendingFile.isPending()) {

                owner.addOpenedFile();
                if (Messages2.state != 0) {
                    owner.loadProject();
                }
            } else {
                owner.loadProject();
            }
            owner.loadLock.release();
        }
        SwingUtilities.invokeLater(new LoadFinishedTask(this));
    }

}
