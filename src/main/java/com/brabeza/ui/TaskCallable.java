package com.brabeza.ui;

import java.util.concurrent.Callable;

class TaskCallable implements Callable
{
    final Worker runner;

    TaskCallable(Worker worker)
    {
        runner = worker;
    }

    @Override
    public Object call() throws Exception {
        Worker.setState(runner, TaskState.STARTED);
        return runner.compute();
    }
}
