package com.brabeza.ui;

public class NoOpStringMapper
  extends StringMapper
{
  @Override
  public String translate(String paramString1, String paramString2)
  {
    return paramString2;
  }
  
  @Override
  public void put(String paramString1, String paramString2) {}
}
