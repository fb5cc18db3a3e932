package com.brabeza.ui;

/**
 * Marks a view whose content can be edited; the Edit menu item is enabled only for such views.
 */
public interface EditableView {
}
