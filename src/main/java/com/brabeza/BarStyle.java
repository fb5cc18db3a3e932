package com.brabeza;

import java.awt.Color;

import net.sf.mpxj.mpp.GanttBarCommonStyle;
import net.sf.mpxj.mpp.GanttBarMiddleShape;
import net.sf.mpxj.mpp.GanttBarStyle;

/**
 * A Gantt bar style of the project file: colours, height, bar row and the fields shown around the bar.
 */
public class BarStyle {

	public static final Color CRITICAL = Color.RED;
	public static final Color MANUAL_COLOR = new Color(102, 204, 204);

	private final GanttBarCommonStyle style;
	private final int row;

	BarStyle(GanttBarCommonStyle style) {
		this.style = style;
		// A style that is not a GanttBarStyle sits on bar row 1.
		this.row = style instanceof GanttBarStyle ? ((GanttBarStyle) style).getRow() : 1;
	}

	public static Color darker(Color color) {
		return color.darker();
	}

	/**
	 * @return the colour of the bar
	 */
	public Color getColor() {
		// A bar without a middle colour is drawn blue.
		return style.getMiddleColor() == null ? Color.BLUE : style.getMiddleColor();
	}

	/**
	 * @return the colour of the bar's marks: the bar colour, or for a bar without middle (a milestone) the
	 *         colour of its start or end shape
	 */
	public Color getTextColor() {
		// The middle colour counts only when a middle shape is drawn. Without one, the start
		// colour is used, then the end colour, then the bar colour.
		if (style.getMiddleShape() != null && style.getMiddleShape() != GanttBarMiddleShape.NONE
				&& style.getMiddleColor() != null) {
			return style.getMiddleColor();
		}
		if (style.getStartColor() != null) {
			return style.getStartColor();
		}
		return style.getEndColor() == null ? getColor() : style.getEndColor();
	}

	/**
	 * @return the height of the bar in pixels
	 */
	public int getHeight() {
		GanttBarMiddleShape shape = style.getMiddleShape();
		// Without a middle shape, as for a milestone, the bar has no height.
		if (shape == null || shape == GanttBarMiddleShape.NONE) {
			return 0;
		}
		switch (shape) {
		case ROUNDED:
			return 10;
		case TOPLINE:
		case MIDDLELINE:
		case BOTTOMLINE:
			return 2;
		default:
			return 5;
		}
	}

	/**
	 * @return the bar row, 1 to 4
	 */
	public int getOffset() {
		return row;
	}

	/**
	 * @return the column shown left of the bar, below 1 for none
	 */
	public int getLeftTextField() {
		return ColumnDef.idOf(style.getLeftText());
	}

	/**
	 * @return the column shown right of the bar, below 1 for none
	 */
	public int getRightTextField() {
		return ColumnDef.idOf(style.getRightText());
	}

	/**
	 * @return the column shown above the bar, below 1 for none
	 */
	public int getTopTextField() {
		return ColumnDef.idOf(style.getTopText());
	}

	/**
	 * @return the column shown below the bar, below 1 for none
	 */
	public int getBottomTextField() {
		return ColumnDef.idOf(style.getBottomText());
	}

	/**
	 * @return the column shown inside the bar, below 1 for none
	 */
	public int getInsideTextField() {
		return ColumnDef.idOf(style.getInsideText());
	}
}
