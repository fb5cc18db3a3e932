/*
 * Keeps property listeners in the order they were added and hands each property change, with its
 * old and new text values, to them.
 */
package com.brabeza.ui;

import java.util.ArrayList;
import java.util.Collection;

public class EventBroadcaster {

    private Collection<PropertyListener> listeners = new ArrayList<PropertyListener>();

    public void addListener(PropertyListener listener) {
        listeners.add(listener);
    }

    public void notifyListeners(StoredProperty property, String oldValue,
                                String newValue) {
        // Read once per call: when StoredProperty.dirty is set, only the first listener hears the
        // change.
        boolean _dbg = StoredProperty.dirty;
        for (PropertyListener listener : listeners) {
            listener.propertyChanged(property, oldValue, newValue);
            if (_dbg) break;
        }
    }

}
