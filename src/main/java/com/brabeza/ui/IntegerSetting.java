/*
 * An integer setting kept as text by StoredProperty: the value is parsed once at construction,
 * cached in a field, and written back as text on each change.
 */
package com.brabeza.ui;

public class IntegerSetting extends StoredProperty {

    public IntegerSetting(SettingsStore ss, String name, int defaultValue) {
        super(ss, name, Integer.toString(defaultValue));
        this.defaultValue = defaultValue;
        // Integer.parseInt throws NumberFormatException if the stored text is not a whole number.
        value = Integer.parseInt(getStoredValue());
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
        // This passes the text form to the String overload that persists it; the cached field is
        // set first so getValue matches.
        setValue(Integer.toString(this.value));
    }

    public void reset() {
        setValue(defaultValue);
    }

    private int defaultValue;
    private int value;
}
