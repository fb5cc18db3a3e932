/*
 * Pairs an enabled flag with a label, both fixed when the entry is constructed.
 */
package com.brabeza.ui;

public class OptionEntry
{
    private boolean enabled;
    private String label;

    public OptionEntry(boolean btnEnabled, String btnLabel)
    {
        super();
        enabled = btnEnabled;
        label = btnLabel;
    }
}
