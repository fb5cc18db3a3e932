package com.brabeza;

import javax.swing.SwingConstants;

/**
 * Horizontal alignment of a column.
 */
public enum Alignment {
	LEFT(SwingConstants.LEFT), CENTER(SwingConstants.CENTER), RIGHT(SwingConstants.RIGHT);

	private final int swingAlign;

	Alignment(int swingAlign) {
		this.swingAlign = swingAlign;
	}

	/**
	 * @return the matching SwingConstants value for JLabel.setHorizontalAlignment
	 */
	public int getJLableAlign() {
		return swingAlign;
	}
}
