/*
 * Formats numbers with separators the caller chooses; the pattern "#,##0.##" with ',' as decimal
 * and '.' as grouping separator turns 1234.5 into "1.234,5".
 */
package com.brabeza;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Formats numbers with a pattern and given separators.
 */
public class DecimalFormatter {

	private final DecimalFormat format;

	public DecimalFormatter(String pattern, char decimalSeparator, char groupingSeparator) {
		DecimalFormatSymbols symbols = new DecimalFormatSymbols();
		symbols.setDecimalSeparator(decimalSeparator);
		symbols.setGroupingSeparator(groupingSeparator);
		format = new DecimalFormat(pattern, symbols);
	}

	/**
	 * A null value is not a Number, so DecimalFormat throws IllegalArgumentException.
	 */
	public String format(Double value) {
		return format.format(value);
	}
}
