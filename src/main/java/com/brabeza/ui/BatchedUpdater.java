/*
 * Gathers items from any thread and hands them to process as one list on the Swing event thread.
 * enqueue and drain share the pending list under the object's lock, and null there means no run is
 * scheduled.
 */
package com.brabeza.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BatchedUpdater<T> implements Runnable {
    
    private List<T> pending = null;
    
    protected abstract void process( List<T> list );
    
    @Override
	public final void run() {
        process( drain() );
    }

	public final synchronized void enqueue( T... eventList ) {
        boolean hasEvents = this.pending != null;
        
        if (!hasEvents) {
            this.pending = new ArrayList<T>();
        }
        
        Collections.addAll( this.pending, eventList );
    
        // Later calls only join the list that a scheduled run already awaits.
        if (!hasEvents) {
            schedule();
        }
	}

    protected void schedule() {
        javax.swing.SwingUtilities.invokeLater( this );
    }
    
    private synchronized final List<T> drain() {
        List<T> copy = this.pending;
        this.pending = null;
        return copy;
    }
}
