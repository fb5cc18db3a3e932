package com.brabeza.ui;

import java.io.File;

/**
 * Joins a folder and a sub-folder with one file separator between them.
 */
class PathBuilder {
    private final String path;

    PathBuilder(String root, String sub) {
        if (root.endsWith(File.separator) || root.endsWith("/")) {
            path = root + sub;
        } else {
            path = root + File.separator + sub;
        }
    }

    String getPath() {
        return path;
    }
}
