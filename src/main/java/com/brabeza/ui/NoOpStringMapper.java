/*
 * StringResolver that ignores names: resolve hands back the supplied default, and assign discards
 * the value.
 */
package com.brabeza.ui;

public class NoOpStringMapper
  extends StringResolver
{
  @Override
  public String resolve(String name, String defaultText)
  {
    return defaultText;
  }
  
  @Override
  public void assign(String name, String value) {}
}
