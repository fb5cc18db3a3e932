/*
 * Runs a Worker's compute as a Callable: it first sets the worker's state to STARTED through
 * Worker.setState and then returns compute's result.
 */
package com.brabeza.ui;

import java.util.concurrent.Callable;

import javax.swing.SwingWorker;

class TaskCallable implements Callable
{
    final Worker runner;

    TaskCallable(Worker worker)
    {
        runner = worker;
    }

    @Override
    public Object call() throws Exception {
        Worker.setState(runner, SwingWorker.StateValue.STARTED);
        return runner.compute();
    }
}
