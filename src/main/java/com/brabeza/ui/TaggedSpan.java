/*
 * Adds an arbitrary tag object to the label, line, position and type kept by Flags.
 */
package com.brabeza.ui;

public class TaggedSpan extends Flags {

  public Object tag = null;

    public TaggedSpan(String label, int line, int position, int type,
                      Object tag)
    {
        super(label, line, position, type);
        this.tag = tag;
    }
}
