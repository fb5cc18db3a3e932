package com.brabeza.ui;

public class IntegerSetting extends StoredProperty {

    public IntegerSetting(SettingsStore ss, String name, int defaultValue) {
        super(ss, name, Integer.toString(defaultValue));
        defaultValue2 = defaultValue;
        value2 = Integer.parseInt(getStoredValue());
    }

    public int getValue() {
        return value2;
    }

    public void setValue(int i) {
        value2 = i;
        setValue(Integer.toString(value2));
    }

    public void reset() {
        setValue(defaultValue2);
    }

    private int defaultValue2;
    private int value2;
}
