/*
 * Runnable that calls execute on the wrapped SwingWorker, so starting the worker can be posted
 * wherever a Runnable is accepted.
 */
package com.brabeza.ui;

import javax.swing.SwingWorker;

class SwingWorkerLauncher implements Runnable {
    final SwingWorker task;

    SwingWorkerLauncher(final SwingWorker task) {
        this.task = task;
    }
    @Override
    public void run() {
        this.task.execute();
    }
}
