package com.brabeza.ui;

public class IntegerSetting extends StoredProperty {

    public IntegerSetting(SettingsStore ss, String name, int defaultValue) {
        super(ss, name, Integer.toString(defaultValue));
        defaultValue2 = defaultValue;
        value2 = Integer.parseInt(getValue());
    }

    public int getValue2() {
        return value2;
    }

    public void setValue(int i) {
        value2 = i;
        setValue(Integer.toString(value2));
    }

    public void resetValue() {
        setValue(defaultValue2);
    }

    private int defaultValue2;
    private int value2;
}
