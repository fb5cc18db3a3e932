package com.brabeza.ui;

/** The orientation of the timeline view; the shadow file stores it by name. */
public enum Orientation {
    LANDSCAPE("timeline.landscape"), PORTRAIT("timeline.portrait");

    private final String key;

    Orientation(String key) {
        this.key = key;
    }

    public static Orientation getDefaultOrientation() {
        return LANDSCAPE;
    }

    /** @return the localised label, the text of the orientation toggles. */
    @Override
    public String toString() {
        return Localizer.getMessage(key);
    }
}
