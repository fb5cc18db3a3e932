/*
 * A numeric setting that keeps its value parsed as a double and stores it as text.
 */
package com.brabeza.ui;

public class DoubleSetting extends StoredProperty {

    public DoubleSetting(SettingsStore ss, String name, double defaultValue) {
        super(ss, name, Double.toString(defaultValue));
        // A stored text that is not a number makes parseDouble throw NumberFormatException.
        value = Double.parseDouble(getStoredValue());
    }

    public Double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
        // This string argument picks the other setValue overload, so the text form is stored.
        setValue(Double.toString(this.value));
    }

    private double value;
}
