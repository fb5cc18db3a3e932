package com.brabeza.ui;

import java.awt.Color;
import java.awt.Point;

/**
 * Position of a task's bar on the Gantt chart, the ends of its links.
 */
class Bar
{
	private Integer id;
	private float left;
	private float right;
	private float centerY;
	private int height;
	private Color color;

	Bar(Integer id, int row, float left, float right, float centerY, int height, Color color)
	{
		this.id = id;
		this.left = left;
		this.right = right;
		this.centerY = centerY;
		this.height = height;
		this.color = color;
	}

	Integer getId()
	{
		return id;
	}

	float getLeft()
	{
		return left;
	}

	float getRight()
	{
		return right;
	}

	float getCenterY()
	{
		return centerY;
	}

	float getTop()
	{
		return centerY - height / 2f;
	}

	float getBottom()
	{
		return centerY + height / 2f;
	}

	/**
	 * @return the colour of the bar's border, the default colour of its links
	 */
	Color getColor()
	{
		return color;
	}

	/**
	 * @return the top left corner of the bar, where scrolling to the task goes
	 */
	Point getAnchor()
	{
		return new Point((int) left, (int) getTop());
	}
}
