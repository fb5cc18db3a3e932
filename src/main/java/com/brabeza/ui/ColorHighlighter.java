/*
 * Highlighter whose highlightRange draws every range with one UnderlinePainter chosen at
 * construction, with a null colour mapped to the shared NO_PAINT painter.
 */
package com.brabeza.ui;

import java.awt.Color;

import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;

public class ColorHighlighter extends DefaultHighlighter {

	protected HighlightPainter painter;
	protected static final HighlightPainter NO_PAINT = new UnderlinePainter(null);

	public ColorHighlighter(Color c) {
		painter = (c == null) ? NO_PAINT : new UnderlinePainter(c);
	}

	public Object highlightRange(int p0, int p1) throws BadLocationException {
		return addHighlight(p0, p1, painter);
	}

	/**
	 * Only layered drawing is allowed, so false is rejected with IllegalArgumentException.
	 */
	@Override
	public void setDrawsLayeredHighlights(boolean newValue) {
		if (!newValue) {
			throw new IllegalArgumentException(strings);
		}
		super.setDrawsLayeredHighlights(true);
	}

	private static final String strings = "";
}
