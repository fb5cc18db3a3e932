package com.brabeza.ui;

import javax.print.attribute.standard.MediaSizeName;

/** A paper size of the page setup, registered under its media key: its display name and its size name. */
class MediaEntry {
    private final String label;
    private final MediaSizeName name;

    MediaEntry(PrintSetupPanel owner, String mediaKey, String label, MediaSizeName name, Object unused) {
        this.label = label;
        this.name = name;
    }

    String getDisplayName() {
        return label;
    }

    MediaSizeName getMediaSizeName() {
        return name;
    }
}
