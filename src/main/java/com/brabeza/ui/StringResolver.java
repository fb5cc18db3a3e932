/*
 * Contract for looking up a named string with default text, and for assigning a value to a name.
 */
package com.brabeza.ui;

public abstract class StringResolver
{
    public abstract String resolve(String name, String defaultText);

    public abstract void assign(String name, String value);
}
