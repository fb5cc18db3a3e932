package com.brabeza.ui;

/**
 * Marks the package constructor of {@link FixedSizeTextField}; callers pass null.
 */
class FixedSizeTextFieldTag {
}
