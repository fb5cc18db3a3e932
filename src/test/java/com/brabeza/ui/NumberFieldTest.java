/*
 * Checks that a NumberField created with a length of 3 keeps only all-digit text of at most three
 * characters, whether the text comes from setText or from a document insert.
 */
package com.brabeza.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberFieldTest {

    @Test
    public void takesDigitsUpToItsLength() throws Exception {
        NumberField field = new NumberField("10", 3);
        field.setText("abc");
        assertEquals("", field.getText());
        field.setText("100");
        assertEquals("100", field.getText());
        // Four digits are over the length, so the whole text is refused and the field is left
        // empty.
        field.setText("1000");
        assertEquals("", field.getText());
        field.setText("42");
        field.getDocument().insertString(2, "7", null);
        assertEquals("427", field.getText());
        // A fourth digit appended by a document insert is refused, so the earlier text stays.
        field.getDocument().insertString(3, "1", null);
        assertEquals("427", field.getText());
    }
}
