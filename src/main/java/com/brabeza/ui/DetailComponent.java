package com.brabeza.ui;

/**
 * Marks a view that can show a detail pane below it; the ribbon's detail items are enabled only for such views.
 */
public interface DetailComponent {
}
