package com.brabeza.ui;

public class NoOpStringMapper
  extends StringResolver
{
  @Override
  public String resolve(String paramString1, String paramString2)
  {
    return paramString2;
  }
  
  @Override
  public void assign(String paramString1, String paramString2) {}
}
