package com.brabeza.ui;

public class ConfigValueItem extends StoredProperty {
    private String initialValue;
    private String currentValue;

    public ConfigValueItem(SettingsStore store, String key, String value) {
        super(store, key, value);
        initialValue = value;
        currentValue = getValue();
     }

     public String getInitialValue() {
         return initialValue;
     }

     public String getCurrentValue() {
         return currentValue;
     }

     public void setCurrentValue(String value) {
         currentValue = value;
         setValue(currentValue);
     }

     public void resetValue() {
         setCurrentValue(initialValue);
     }
}
