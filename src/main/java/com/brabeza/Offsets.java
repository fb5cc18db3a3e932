package com.brabeza;

/**
 * Vertical placement of the bar rows of a Gantt chart.
 */
public class Offsets {

	private static final int ROW_PITCH = 6;

	/**
	 * @param barRow a bar row, 1 to 4
	 * @return its vertical offset in pixels from the top of the bar, 0 for row 1
	 */
	public static int getOffset(int barRow) {
		return Math.max(0, barRow - 1) * ROW_PITCH;
	}
}
