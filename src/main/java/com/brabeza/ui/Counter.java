/*
 * Contract for an object that reports a size and accepts a level and an enabled flag.
 */
package com.brabeza.ui;

public abstract interface Counter
{
  public abstract int size();
  
  public abstract void setLevel(int paramInt);
  
  public abstract void setEnabled(boolean paramBoolean);
}
