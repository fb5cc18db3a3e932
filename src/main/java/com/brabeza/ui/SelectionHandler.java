/*
 * A callback for a current FilterToolBar; getFilterToolBar returns getCurrentItem unless it is
 * overridden.
 */
package com.brabeza.ui;

public interface SelectionHandler {
  public FilterToolBar getCurrentItem();

  public default FilterToolBar getFilterToolBar() {
    return getCurrentItem();
  }

  public void onItemChanged(boolean postAction, FilterToolBar newItem);
}
