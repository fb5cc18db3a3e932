package com.brabeza.ui;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class NonNegativeVerifier extends InputVerifier
{
    private static final String message;

    // decode the message key
    static
    {
        char[] b = "\u0019A\u0008\nl\u0005\u001a\u000b\u0007g\u0019Q\u0002\u0009}\u001eB\u0000".toCharArray();
        for (int i = 0; i < b.length; i++)
        {
            b[i] = (char) (b[i] ^ ((i % 5 == 3) ? 'h' : ((i % 5 == 2) ? 'e' : ((i % 5 == 1) ? '4' : ((i % 5 == 0) ? 'w' : '\t')))));
        }
        message = new String(b).intern();
    }

    public boolean verify(JComponent component)
    {
        double number=0.0;
        JTextField text=(JTextField)component;
        String value=text.getText();
        try
        {
            if (value.length() > 0)
            {
                number = Double.parseDouble(value);
                if (Column.flag)
                    text.setText("");
            }
            else
                text.setText("");
        }
        catch(NumberFormatException e)
        {
            Messages.showWarning(Localizer.getMessage(message));
            return false;
        }
        if(number < 0)
        {
            Messages.showWarning(Localizer.getMessage(message));
            return false;
        }
        return true;
    }
}
