/*
 * A text field whose document accepts an insertion only when every character is a digit and the
 * total length stays within the column count.
 */
package com.brabeza.ui;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text field that takes digits only, at most as many as it has columns.
 */
public class NumberField extends JTextField
{
    public NumberField(String text, int columns)
    {
        super(new DigitDocument(columns), text, columns);
    }

    static class DigitDocument extends PlainDocument
    {
        private int maxLength;

        DigitDocument(int maxLength)
        {
            this.maxLength = maxLength;
        }

        @Override
        public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException
        {
            // The whole insertion is refused, not cut short: with 3 columns and "12" typed,
            // inserting "34" would give 4 characters and adds nothing.
            if (text == null || getLength() + text.length() > maxLength)
                return;
            // One non-digit refuses the whole string, so pasted text like "12a" adds nothing;
            // Character.isDigit also accepts Unicode digits outside ASCII.
            for (int i = 0; i < text.length(); i++)
            {
                if (!Character.isDigit(text.charAt(i)))
                    return;
            }
            super.insertString(offset, text, attributes);
        }
    }
}
