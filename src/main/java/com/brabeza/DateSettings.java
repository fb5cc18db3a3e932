/*
 * Holds a date format code with an optional date order and separator. The constants wrap MPXJ
 * ProjectDateFormat codes and carry no order or separator. Command.getDateSettings builds full
 * instances from a project's properties through the package constructor.
 */
package com.brabeza;

import net.sf.mpxj.ProjectDateFormat;

/**
 * A date format code (MPXJ ProjectDateFormat values; YYYY_MM_DD, which MPXJ lacks, has its own code), and the
 * date settings of a project: its format code, date order and date separator.
 */
public class DateSettings {

	/**
	 * Each constant keeps only the numeric value of its MPXJ format; its order and separator stay
	 * null.
	 */
	public static final DateSettings DD_MM_YY_HH_MM = of(ProjectDateFormat.DD_MM_YY_HH_MM);
	public static final DateSettings DD_MM_YY = of(ProjectDateFormat.DD_MM_YY);
	public static final DateSettings DD_MMMMM_YYYY_HH_MM = of(ProjectDateFormat.DD_MMMMM_YYYY_HH_MM);
	public static final DateSettings DD_MMMMM_YYYY = of(ProjectDateFormat.DD_MMMMM_YYYY);
	public static final DateSettings DD_MMM_HH_MM = of(ProjectDateFormat.DD_MMM_HH_MM);
	public static final DateSettings DD_MMM_YY = of(ProjectDateFormat.DD_MMM_YY);
	public static final DateSettings DD_MMMMM = of(ProjectDateFormat.DD_MMMMM);
	public static final DateSettings DD_MMM = of(ProjectDateFormat.DD_MMM);
	public static final DateSettings EEE_DD_MM_YY_HH_MM = of(ProjectDateFormat.EEE_DD_MM_YY_HH_MM);
	public static final DateSettings EEE_DD_MM_YY = of(ProjectDateFormat.EEE_DD_MM_YY);
	public static final DateSettings EEE_DD_MMM_YY = of(ProjectDateFormat.EEE_DD_MMM_YY);
	public static final DateSettings EEE_HH_MM = of(ProjectDateFormat.EEE_HH_MM);
	public static final DateSettings DD_MM = of(ProjectDateFormat.DD_MM);
	public static final DateSettings DD = of(ProjectDateFormat.DD);
	public static final DateSettings HH_MM = of(ProjectDateFormat.HH_MM);
	public static final DateSettings EEE_DD_MMM = of(ProjectDateFormat.EEE_DD_MMM);
	public static final DateSettings EEE_DD_MM = of(ProjectDateFormat.EEE_DD_MM);
	public static final DateSettings EEE_DD = of(ProjectDateFormat.EEE_DD);
	public static final DateSettings DD_MM_YYYY = of(ProjectDateFormat.DD_MM_YYYY);
	/**
	 * YYYY_MM_DD is built directly with code 100, so getValue gives 100 for it.
	 */
	public static final DateSettings YYYY_MM_DD = new DateSettings(100, null, null);

	private final int value;
	/**
	 * Null on the constants; set only in instances that Command.getDateSettings builds from the
	 * name of the project's date order.
	 */
	private final DateOrder formatFirst;
	/**
	 * In project instances, a one-character string made by String.valueOf from the project's
	 * separator char; null on the constants.
	 */
	private final String dateSeparator;

	DateSettings(int value, DateOrder formatFirst, String dateSeparator) {
		this.value = value;
		this.formatFirst = formatFirst;
		this.dateSeparator = dateSeparator;
	}

	private static DateSettings of(ProjectDateFormat format) {
		return new DateSettings(format.getValue(), null, null);
	}

	public int getValue() {
		return value;
	}

	public DateOrder getFormatFirst() {
		return formatFirst;
	}

	public String getDateSeparator() {
		return dateSeparator;
	}
}
