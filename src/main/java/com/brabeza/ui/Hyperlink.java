package com.brabeza.ui;

/**
 * A link of an HTML page: its place in the document, its text and its target.
 */
public class Hyperlink {
    private final int start;
    private final int end;
    private final String text;
    private final String href;

    public Hyperlink(int start, int end, String text, String href) {
        this.start = start;
        this.end = end;
        this.text = text;
        this.href = href;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public String getText() {
        return text;
    }

    /**
     * @return the target of the link (its HREF)
     */
    public String getDescription() {
        return href;
    }
}
