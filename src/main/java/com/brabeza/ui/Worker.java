package com.brabeza.ui;

import javax.swing.SwingWorker;

/**
 * The work that {@link TaskCallable} runs: it records the state it is set to and computes the result.
 */
abstract class Worker {
    private SwingWorker.StateValue state = SwingWorker.StateValue.PENDING;

    static void setState(Worker worker, SwingWorker.StateValue state) {
        worker.state = state;
    }

    abstract Object compute() throws Exception;
}
