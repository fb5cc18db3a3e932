package com.brabeza.ui;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/** Validates page margins against the available page size. */
public class MarginVerifier extends InputVerifier
{

    public MarginVerifier(PrintSetupPanel k)
    {
        owner = k;
    }

    private void showMessage(String s)
    {
        component.setInputVerifier(null);
        JOptionPane.showMessageDialog(null, s, strings[0], JOptionPane.ERROR_MESSAGE);
        component.setInputVerifier(this);
    }

    /** Validates the parameter entered by the user. */
    @Override
    public boolean verify(JComponent jcomponent)
    {
        boolean flg = PrintSetupPanel.sharedFlag;
        component = jcomponent;
        String s = "";
        JTextField jtextfield = (JTextField)jcomponent;
        int f = ((Integer)jtextfield.getClientProperty(strings[5])).intValue();
        String text = jtextfield.getText();
        text = text.trim();
        Float float1 = null;
        if(text.equals(s))
        {
            showMessage(strings[3]);
            return false;
        }
        try
        {
            float1 = Float.parseFloat(text);
        }
        catch(NumberFormatException numberformatexception)
        {
            showMessage(strings[4]);
            return false;
        }
        if(float1.floatValue() < 0.5D)
        {
            showMessage(strings[2]);
            return false;
        }
        double d = owner.settings.getMarginLeft();
        double d1 = owner.settings.getMarginTop();
        double d2 = owner.settings.getOffsetY();
        double d3 = owner.settings.getOffsetX();
        double d4 = owner.settings.getScaleX();
        double d5 = owner.settings.getScaleY();
        double d6 = owner.settings.getScaleX() / 72D;
        double d7 = owner.settings.getScaleY() / 72D;
        d /= 72D;
        d1 /= 72D;
        d2 /= 72D;
        d3 /= 72D;
        d4 /= 72D;
        d5 /= 72D;
        double d8 = d != 0.0D ? d - d2 - d4 : 0.0;
        double d9 = d1 - d3 - d5;
        switch(f)
        {
        case 0: // '\0'
            d6 = float1.floatValue();
            if(!flg)
                break;

        case 1: // '\001'
            d8 = float1.floatValue();
            if(!flg)
                break;

        case 2: // '\002'
            d7 = float1.floatValue();
            if(!flg)
                break;

        case 3: // '\003'
            d9 = float1.floatValue();
            break;
        }
        if((d - d6) - d8 <= 0.0D || (d1 - d7) - d9 <= 0.0D)
        {
            showMessage(strings[1]);
            return false;
        } else
        {
            PrintSetupPanel.invokeMarginApply(owner);
            return true;
        }
    }

    final PrintSetupPanel owner;
    JComponent component;

    private static final String strings[];

    private static String decrypt(String s)
    {
        final char chars[] = s.toCharArray();
        final int len = chars.length;
        for (int k=0; k<len; k++)
            chars[k] ^= key[k%5];
        return new String(chars).intern();
    }

    private static final int key[] = {90, 122, 26, 27, 25};

    static
    {
        strings = (new String []
        {
            decrypt("\n\u001b}~9)\u001fnni"),
            decrypt("\u000e\u0012\u007f;t;\u0008}rw)Zv~x,\u001f:uvz\u0008uttz\u000eu;i(\u0013to95\u0014:oq?Zjz~?T"),
            decrypt("\u001bZwzk=\u0013t;t/\u0009n;{?Z{o96\u001f{hmzJ4.93\u0014ys7"),
            decrypt("\n\u0016\u007fzj?Z\u007fum?\u0008:z97\u001bh|p4T"),
            decrypt("\u001bZwzk=\u0013t;t/\u0009n;{?Z{;w/\u0017x~kt"),
            decrypt("<\u0013\u007fw}\u0013\u0014~~a"),
        });
    }
}
