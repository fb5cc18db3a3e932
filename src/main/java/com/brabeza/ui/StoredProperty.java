/*
 * Keeps one string setting from a SettingsStore under a fixed key. The value is read once at
 * construction, falling back to the default. setValue passes the new and old values to the store,
 * then notifies any listeners; the broadcaster is only created when the first listener is added.
 */
package com.brabeza.ui;

public abstract class StoredProperty {

    private SettingsStore store;
    private String key;
    private String defaultValue;
    private String value;
    private EventBroadcaster listeners;
    public static boolean dirty = false;

  protected StoredProperty(SettingsStore _store, String _key, String _default)
  {
    this.store = _store;
    this.key = _key;
    this.defaultValue = _default;
    this.value = this.store.getValue(this.key, this.defaultValue);
  }

  protected String getStoredValue()
  {
    return this.value;
  }

  protected void setValue(String newValue)
  {
    String oldValue = this.value;
    this.value = newValue;
    this.store.setValue(this.key, this.value, oldValue);
    if (this.listeners != null)
      this.listeners.notifyListeners(this, this.value, oldValue);
  }

  public boolean isDefault()
  {
    return this.value.equals(this.defaultValue);
  }

  public void addListener(PropertyListener l)
  {
    if (this.listeners == null)
      this.listeners = new EventBroadcaster();
    this.listeners.addListener(l);
  }
}
