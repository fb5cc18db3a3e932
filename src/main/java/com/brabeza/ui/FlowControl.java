package com.brabeza.ui;

/** Carries an obfuscator flag; it keeps its default value. */
public class FlowControl {
    public static int state = 0;
}
