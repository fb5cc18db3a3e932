/*
 * Holds one case number from 1 to 6 for each listed CurrencyUnit, keyed by ordinal and filled once
 * when the class loads.
 */
package com.brabeza.ui;

import com.brabeza.CurrencyUnit;

/** The case of Duration's unit switch for each unit. */
class UnitSwitchMap {
    /**
     * Sized to the number of CurrencyUnit constants; any unit not assigned below keeps the default
     * 0.
     */
    static final int[] caseIndex = new int[CurrencyUnit.values().length];

    static {
        caseIndex[CurrencyUnit.MINUTES.ordinal()] = 1;
        caseIndex[CurrencyUnit.HOURS.ordinal()] = 2;
        caseIndex[CurrencyUnit.DAYS.ordinal()] = 3;
        caseIndex[CurrencyUnit.WEEKS.ordinal()] = 4;
        caseIndex[CurrencyUnit.MONTHS.ordinal()] = 5;
        caseIndex[CurrencyUnit.YEARS.ordinal()] = 6;
    }
}
