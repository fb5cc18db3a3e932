/*
 * Exposes a stored text setting as a boolean: the text is parsed once into a cached field, and
 * setValue updates both the cache and the store.
 */
package com.brabeza.ui;

public class BooleanSetting extends StoredProperty
{
    private boolean defaultValue;
    private boolean value;

    public BooleanSetting(SettingsStore store, String key, boolean defaultValue)
    {
        super(store,key, Boolean.toString(defaultValue));
        this.defaultValue=defaultValue;
        // parseBoolean gives false for any text other than "true", ignoring case.
        value =Boolean.parseBoolean(getStoredValue());
    }

    public boolean getValue()
    {
        return value;
    }

    public boolean isEnabled()
    {
        return value;
    }

    public void setValue(boolean value)
    {
        this.value=value;
        setValue(Boolean.toString(value));
    }

    public void reset()
    {
        setValue(defaultValue);
    }
}
