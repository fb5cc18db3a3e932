package com.brabeza.ui;

/**
 * Receives the changes of a {@link StoredProperty} (through {@link EventBroadcaster}).
 */
public interface PropertyListener {
    /**
     * Called after a stored property changes, with its value before and after the change.
     */
    void propertyChanged(StoredProperty property, String oldValue, String newValue);
}
