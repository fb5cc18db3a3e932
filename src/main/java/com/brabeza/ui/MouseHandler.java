package com.brabeza.ui;

import java.awt.event.MouseEvent;

/**
 * Receives the mouse events of the tables of a view (through their hover listener).
 */
public interface MouseHandler {
	boolean onMousePressed(MouseEvent e);

	boolean onMouseExited(MouseEvent e);

	/**
	 * Shows the hand cursor over a column that can be clicked.
	 */
	boolean updateCursor(MouseEvent e);
}
