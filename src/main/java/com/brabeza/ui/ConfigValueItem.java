/*
 * Keeps the constructor value of a stored setting as its default, while the live value starts from
 * the store. Every change, reset included, is written through to the superclass.
 */
package com.brabeza.ui;

public class ConfigValueItem extends StoredProperty {
    private String initialValue;
    private String currentValue;

    public ConfigValueItem(SettingsStore store, String key, String value) {
        super(store, key, value);
        initialValue = value;
        currentValue = getStoredValue();
     }

     public String getDefaultValue() {
         return initialValue;
     }

     public String getValue() {
         return currentValue;
     }

     public void setValue(String value) {
         currentValue = value;
         super.setValue(currentValue);
     }

     public void reset() {
         setValue(initialValue);
     }
}
