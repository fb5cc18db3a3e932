package com.brabeza.ui;

class TaskRunner2 implements Runnable {
    final TaskRunner task;

    TaskRunner2(final TaskRunner task) {
        this.task = task;
    }
    @Override
    public void run() {
        this.task.execute();
    }
}
