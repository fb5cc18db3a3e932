/*
 * Constant tables of weights from 0.1 to 1.0, each a fixed shape such as a ramp or a peak;
 * getPattern picks one by integer code and hands back the shared array itself, so a caller that
 * writes into it changes the table for everyone.
 */
package com.brabeza.ui;

public class Patterns {

    /**
     * Holds nine weights; each of the other tables holds ten.
     */
    public final static double flatPattern[] =
            {1.0, 0.6, 0.6, 0.5, 0.5, 0.5, 0.5, 0.7, 0.5};
    public final static double solidPattern[] =
            {1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0};
    public final static double fadeInPattern[] =
            {0.1, 0.15, 0.25, 0.5, 0.5, 0.75, 0.75, 1.0, 1.0, 1.0};
    /**
     * The exact reverse of fadeInPattern: same values, last to first.
     */
    public final static double fadeOutPattern[] =
            {1.0, 1.0, 1.0, 0.75, 0.75, 0.5, 0.5, 0.25, 0.15, 0.1};
    public final static double pulsePattern[] =
            {0.25, 0.5, 1.0, 0.5, 0.25, 0.25, 0.5, 1.0, 0.5, 0.25};
    public final static double dropPattern[] =
            {0.25, 0.5, 1.0, 1.0, 0.75, 0.5, 0.5, 0.25, 0.15, 0.1};
    public final static double risePattern[] =
            {0.1, 0.15, 0.25, 0.5, 0.5, 0.75, 1.0, 1.0, 0.5, 0.25};
    /**
     * Symmetric around its middle, rising to 1.0 at entries 4 and 5; swellPattern below is also
     * symmetric but flat at 1.0 for four entries.
     */
    public final static double bumpPattern[] =
            {0.1, 0.2, 0.4, 0.8, 1.0, 1.0, 0.8, 0.4, 0.2, 0.1};
    public final static double swellPattern[] =
            {0.25, 0.5, 0.75, 1.0, 1.0, 1.0, 1.0, 0.75, 0.5, 0.25};

    /**
     * Codes 1 to 7 select fade in, fade out, pulse, drop, rise, bump and swell in that order; any
     * other code, for example 0, 8 or a negative number, falls through to solidPattern.
     */
    public static final double[] getPattern(int scale) {
        switch (scale) {
            case 1: // '\001'
                return fadeInPattern;
            case 2: // '\002'
                return fadeOutPattern;
            case 3: // '\003'
                return pulsePattern;
            case 4: // '\004'
                return dropPattern;
            case 5: // '\005'
                return risePattern;
            case 6: // '\006'
                return bumpPattern;
            case 7: // '\007'
                return swellPattern;
        }
        return solidPattern;
    }

}
