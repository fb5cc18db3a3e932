package com.brabeza.ui;

import com.brabeza.CurrencyUnit;
import com.brabeza.MoneyAmount;

public class Duration {
    double amount = 0;
    boolean estimated = false;
    CurrencyUnit unit;
    MoneyAmount source = null;
    private static final String[] strings;

    // the texts are stored XOR-encoded and decoded once on class load
    static {
        String[] encoded = {"\u0017qZ\"I\u001akFmP\u001cj\\+N", "\u0017qZ\"I\u001akFmD\u0016eZ0", "\u0017qZ\"I\u001akFmJ\u0016aC0", "\u0017qZ\"I\u001akFmP\u001aj]7X\u0000", "]4", "\u0017qZ\"I\u001akFmU\u001cqZ0", "\u0017qZ\"I\u001akFmY\u0012}["};
        String[] decoded = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++) {
            char[] chars = encoded[n].toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int key;
                switch (i % 5) {
                case 0:
                    key = 115;
                    break;

                case 1:
                    key = 4;
                    break;

                case 2:
                    key = 40;
                    break;

                case 3:
                    key = 67;
                    break;

                default:
                    key = 61;
                    break;
                }
                chars[i] = (char) (chars[i] ^ key);
            }
            decoded[n] = new String(chars).intern();
        }
        strings = decoded;
    }

    public Duration(double amount, CurrencyUnit unit) {
        init(amount, unit);
    }

    public Duration(CurrencyUnit unit) {
        init(0, unit);
    }

    public Duration(MoneyAmount source) {
        this.source = source;
        if (source == null) {
            init(0, CurrencyUnit.DAYS);
        } else {
            init(source.getAmount(), source.getUnit());
        }
    }

    private void init(double amount, CurrencyUnit unit) {
        this.amount = amount;
        this.unit = unit;
        this.amount *= 100;
        this.amount = Math.round(this.amount) / 100.0;
    }


    public double getAmount() {
        return amount;
    }

    public String getText() {
        String s = toString();
        if (s.isEmpty() && 0 == amount) {
            return "0" + Localizer.getMessage(strings[6]);
        }
        return s;
    }

    public void setEstimated(boolean estimated) {
        this.estimated = estimated;
    }

    public boolean isEstimated() {
        return estimated;
    }

    public String toString() {
        if (source != null) {
            String s2 = source.getText();
            if (s2 != null) {
                return s2;
            }
        }
        if (amount == 0)
            return "";
        String units;
        switch (UnitSwitchMap.caseIndex[unit.ordinal()]) {
        case 4:
            units = Localizer.getMessage(strings[2]);
            break;

        case 6:
            units = Localizer.getMessage(strings[1]);
            break;

        case 5:
            units = Localizer.getMessage(strings[0]);
            break;

        case 3:
            units = Localizer.getMessage(strings[6]);
            break;

        case 2:
            units = Localizer.getMessage(strings[5]);
            break;

        case 1:
            units = Localizer.getMessage(strings[3]);
            break;

        default:
            units = "";
            break;
        }
        String number = Double.toString(amount);
        if (number.endsWith(strings[4]))
            number = number.substring(0, number.length() - 2);
        return number + units;
    }
}
