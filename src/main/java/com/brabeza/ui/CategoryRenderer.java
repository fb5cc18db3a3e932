/*
 * Renders list entries, expected to be category name strings, as the icon
 * AnnotationDialog.findIcon returns, or as the plain name where no icon of positive width comes
 * back.
 */
package com.brabeza.ui;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/** Shows an annotation category by its icon, or by its name where the icon has no image. */
public class CategoryRenderer extends JLabel implements ListCellRenderer<Object> {

    public CategoryRenderer() {
        // Opaque, so the selection background set for each cell is actually painted.
        setOpaque(true);
    }

    @Override
    public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected,
            boolean cellHasFocus) {
        // A non-null value is cast to String, and a null entry gives neither icon nor text.
        ImageIcon icon = value == null ? null : AnnotationDialog.findIcon((String) value);
        boolean hasImage = icon != null && icon.getIconWidth() > 0;
        setIcon(hasImage ? icon : null);
        setText(hasImage || value == null ? null : value.toString());
        setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
        setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
        return this;
    }
}
