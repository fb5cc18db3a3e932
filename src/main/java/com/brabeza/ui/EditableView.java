package com.brabeza.ui;

/**
 * Marks a view whose rows can be exported; the export entries of the menu bar and of the ribbon's
 * File popup are enabled only for such views.
 */
public interface EditableView {
}
