/*
 * A name and value pair whose value is never null: setValue, which the constructor also uses,
 * stores null as an empty string.
 */
package com.brabeza.ui;

public class Setting {
  private String name;
  private String value;

  public Setting(String title, String value) {
    name = title;
    setValue(value);
  }

  public String getName() {
    return name;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
    if (this.value == null) this.value = "";
  }
}
