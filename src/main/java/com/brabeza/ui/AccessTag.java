package com.brabeza.ui;

/**
 * Marks the package constructor of {@link FixedSizeField}; callers pass null.
 */
class AccessTag {
}
