package com.brabeza.ui;

public interface SelectionHandler {
  public FilterToolBar getCurrentItem();

  public void onItemChanged(boolean postAction, FilterToolBar newItem);
}
