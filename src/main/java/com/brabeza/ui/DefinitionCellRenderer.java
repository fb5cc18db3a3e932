/*
 * Swing table cell renderer that aligns each column by its ColumnDefinitions entry, shows column
 * 1's text as its tooltip, and blanks columns 5 to 8 when ButtonFactory.hasFeatureFlag() is true.
 * As a mouse listener it passes left clicks to ResultTablePanel.handleClick when
 * MainWindow.isRibbonToggled accepts the event, and calls MainWindow.endBusy(true) when the
 * pointer leaves.
 */
package com.brabeza.ui;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class DefinitionCellRenderer extends DefaultTableCellRenderer implements MouseListener {
    ColumnDefinitions definitions;

    public DefinitionCellRenderer(final ColumnDefinitions definitions) {
        this.definitions = null;
        this.definitions = definitions;
    }

    public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected, final boolean hasFocus, final int row, final int column) {
        final int counter = OptionKind.counter;
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // One component is reused for every cell, so the icon and tooltip left by the previous
        // cell are cleared first.
        this.setIcon(null);
        this.setToolTipText(null);
        this.setHorizontalAlignment(this.definitions.get(column).alignment);
        switch (column) {
            case 1: {
                this.setToolTipText((String) value);
                // Column 1 casts its value to String; with a nonzero OptionKind.counter it falls
                // through to the blanking check for columns 5 to 8.
                if (counter == 0) {
                    break;
                }
            }
            case 5:
            case 6:
            case 7:
            case 8: {
                if (ButtonFactory.hasFeatureFlag()) {
                    this.setText("");
                    return this;
                }
            }
        }
        if (MainWindow.debug) {
            OptionKind.counter = counter + 1;
        }
        return this;
    }

    public void mouseClicked(final MouseEvent e) {
        if (MainWindow.isRibbonToggled(e) && e.getButton() == MouseEvent.BUTTON1) {
            ResultTablePanel.handleClick(e);
        }
    }

    public void mouseEntered(final MouseEvent e) {
    }

    public void mouseExited(final MouseEvent e) {
        MainWindow.endBusy(true);
    }

    public void mousePressed(final MouseEvent e) {
    }

    public void mouseReleased(final MouseEvent e) {
    }
}
