package com.brabeza.ui;

public class BooleanSetting extends StoredProperty
{
    private boolean defaultValue3;
    private boolean value3;

    public BooleanSetting(SettingsStore store, String key, boolean defaultValue)
    {
        super(store,key, Boolean.toString(defaultValue));
        this.defaultValue3=defaultValue;
        String value = getStoredValue();
        value3 =Boolean.parseBoolean(value);
    }

    public boolean getValue()
    {
        return value3;
    }

    public boolean isEnabled()
    {
        return value3;
    }

    public void setValue(boolean value3)
    {
        this.value3=value3;
        setValue(Boolean.toString(value3));
    }

    public void reset()
    {
        setValue(defaultValue3);
    }
}
