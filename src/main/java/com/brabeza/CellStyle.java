/*
 * Holds the text style of table cells; of derives one from an MPXJ font style and takes from a
 * default style whatever the file leaves out.
 */
package com.brabeza;

import java.awt.Color;

import net.sf.mpxj.mpp.FontStyle;

/**
 * Font, emphasis and colour of table text.
 */
public class CellStyle {

	private final String fontName;
	private final int fontSize;
	private final boolean bold;
	private final boolean italic;
	private final boolean underline;
	private final Color color;

	CellStyle(String fontName, int fontSize, boolean bold, boolean italic, boolean underline, Color color) {
		this.fontName = fontName;
		this.fontSize = fontSize;
		this.bold = bold;
		this.italic = italic;
		this.underline = underline;
		this.color = color;
	}

	/**
	 * @return the style of a project file's font style, or the given default when the file has none
	 */
	static CellStyle of(FontStyle style, CellStyle defaultStyle) {
		// Without a file style, the default instance itself is returned, not a copy.
		if (style == null) {
			return defaultStyle;
		}
		// Name and size come together: both stay the default's unless the file gives a base font,
		// which then supplies both.
		String name = defaultStyle.fontName;
		int size = defaultStyle.fontSize;
		if (style.getFontBase() != null) {
			name = style.getFontBase().getName();
			size = style.getFontBase().getSize();
		}
		Color color = style.getColor() == null ? defaultStyle.color : style.getColor();
		// Bold, italic and underline always follow the file style, never the default.
		return new CellStyle(name, size, style.getBold(), style.getItalic(), style.getUnderline(), color);
	}

	public String getFontName() {
		return fontName;
	}

	public int getFontSize() {
		return fontSize;
	}

	public boolean isBold() {
		return bold;
	}

	public boolean isItalic() {
		return italic;
	}

	public boolean isUnderline() {
		return underline;
	}

	public Color getColor() {
		return color;
	}
}
