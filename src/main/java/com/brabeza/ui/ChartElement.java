package com.brabeza.ui;

/**
 * An element of a chart that a ChartElementGroup holds.
 */
public interface ChartElement
{
}
