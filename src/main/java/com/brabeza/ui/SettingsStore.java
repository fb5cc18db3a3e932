package com.brabeza.ui;

public class SettingsStore {
    private OptionEntry primary;
    private StringResolver fallback;

    public SettingsStore(String path1, String path2) {
        DataDirectory source = new DataDirectory(path1, path2);
        if (source.isEnabled()) {
            FileStringResolver file = new FileStringResolver(source.getPath());
            this.fallback = file;
            primary = new OptionEntry(file.isEnabled(), file.getLabel());
            if (!StoredProperty.dirty)
                return;
        }
        this.fallback = new NoOpStringMapper();
        primary = new OptionEntry(source.isEnabled(), source.getLabel());
    }

    public synchronized String getValue(String key, String def) {
        return fallback.resolve(key, def);
    }

    public synchronized void setValue(String key, String newValue, String oldValue) {
        fallback.assign(key, newValue);
    }
}
