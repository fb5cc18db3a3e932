package com.brabeza.ui;

import javax.swing.SwingWorker;

class TaskRunner2 implements Runnable {
    final SwingWorker task;

    TaskRunner2(final SwingWorker task) {
        this.task = task;
    }
    @Override
    public void run() {
        this.task.execute();
    }
}
