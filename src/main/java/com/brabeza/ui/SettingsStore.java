/*
 * Reads and writes string settings through a backend picked at construction: a file resolver over
 * the data directory's path when that directory is enabled, and a no-op mapper when it is not. The
 * status entry records the chosen source's enabled state and label.
 */
package com.brabeza.ui;

public class SettingsStore {
    private OptionEntry status;
    private StringResolver backend;

    public SettingsStore(String root, String folder) {
        DataDirectory source = new DataDirectory(root, folder);
        if (source.isEnabled()) {
            FileStringResolver file = new FileStringResolver(source.getPath());
            this.backend = file;
            status = new OptionEntry(file.isEnabled(), file.getLabel());
            if (!StoredProperty.dirty)
                return;
        }
        this.backend = new NoOpStringMapper();
        status = new OptionEntry(source.isEnabled(), source.getLabel());
    }

    /**
     * Synchronized so that threads reach the backend one at a time.
     */
    public synchronized String getValue(String key, String def) {
        return backend.resolve(key, def);
    }

    public synchronized void setValue(String key, String newValue, String oldValue) {
        backend.assign(key, newValue);
    }
}
