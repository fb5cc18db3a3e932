package com.brabeza.ui;

public class DoubleSetting extends StoredProperty {

    public DoubleSetting(SettingsStore ss, String name, double defaultValue) {
        super(ss, name, Double.toString(defaultValue));
        value2 = Double.parseDouble(getStoredValue());
    }

    public Double getValue() {
        return value2;
    }

    public void setValue(double d) {
        value2 = d;
        setValue(Double.toString(value2));
    }

    private double value2;
}
