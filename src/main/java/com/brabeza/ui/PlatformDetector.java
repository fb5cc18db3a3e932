/*
 * Works out the operating system once per instance by checking a system property's value for five
 * substrings in a fixed order, and getPlatform returns that result. The property name and the
 * substrings come from a six-entry table filled in the static initializer. When
 * StoredProperty.dirty is set, no match returns early, so the result is Unix.
 */
package com.brabeza.ui;

public class PlatformDetector
{
    /**
     * The field initializer runs at construction, after the static table has been filled.
     */
    private OperatingSystem platform = detectPlatform();

    private OperatingSystem detectPlatform()
    {
        boolean flag = StoredProperty.dirty;
        // Table entry 5 names the system property; its value is the text searched below.
        String os = System.getProperty(strings[5]);
        // All five tests run up front; the order of the if blocks sets priority, so a value
        // containing several substrings resolves to the earliest one, starting with entry 4.
        boolean vista = os.contains(strings[4]);
        boolean vista2 = os.contains(strings[1]);
        boolean win = os.contains(strings[0]);
        boolean mac = os.contains(strings[2]);
        boolean linux = os.contains(strings[3]);
        if (vista)
        {
            OperatingSystem vistaSystem = OperatingSystem.WindowsVista;
            if (!flag)
            {
                return vistaSystem;
            }
        }
        // Entries 4 and 1 both map to WindowsVista.
        if (vista2)
        {
            OperatingSystem vista2System = OperatingSystem.WindowsVista;
            if (!flag)
            {
                return vista2System;
            }
        }
        if (win)
        {
            OperatingSystem windowsSystem = OperatingSystem.Windows;
            if (!flag)
            {
                return windowsSystem;
            }
        }
        if (mac)
        {
            OperatingSystem macSystem = OperatingSystem.Mac;
            if (!flag)
            {
                return macSystem;
            }
        }
        if (linux)
        {
            OperatingSystem linuxSystem = OperatingSystem.Linux;
            if (!flag)
            {
                return linuxSystem;
            }
        }
        // Reached when nothing matched or when the dirty flag blocked every early return.
        OperatingSystem unixSystem = OperatingSystem.Unix;
        return unixSystem;
    }

    public OperatingSystem getPlatform()
    {
        return platform;
    }

    private static final String[] strings;

    static
    {
        // Fills the six-entry table: step -1 stores into index 0, and steps 0 through 4 into
        // indices 1 through 5, after which the array is published. Each character is XORed with a
        // key chosen by its position modulo 5, and the result is interned.
        String[] decoded = new String[6];
        String[] target = decoded;
        int index = 0;
        String encoded = "sPK=\016SJ";
        int step = -1;
        decode:
        while (true)
        {
            // Captured before the switch changes step, so the value just produced goes to the slot
            // chosen by the previous pass.
            int currentStep = step;
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int end = length;
            char[] buffer = chars;
            int ready;
            if (length <= 1) ready = 0;
            else ready = 1;
            while (true)
            {
                if (ready == 0)
                {
                    char[] work = buffer;
                    int at = pos;
                    while (true)
                    {
                        char ch = work[at];
                        int key;
                        // Example: position 3 gives key 89, and position 5 wraps back to 36.
                        switch (pos % 5)
                        {
                            case 0:
                                key = 36;
                                break;
                            case 1:
                                key = 57;
                                break;
                            case 2:
                                key = 37;
                                break;
                            case 3:
                                key = 89;
                                break;
                            default:
                                key = 97;
                                break;
                        }
                        work[at] = (char) (ch ^ key);
                        pos += 1;
                        if (end != 0) break;
                        work = buffer;
                        at = end;
                    }
                    ready = 1;
                    continue;
                }
                // Once pos reaches the length, every character has been XORed.
                if (end <= pos)
                {
                    String value = (new String(buffer)).intern();
                    switch (currentStep)
                    {
                        case 0:
                            target[index] = value;
                            target = decoded;
                            index = 2;
                            encoded = "iXF";
                            step = 1;
                            continue decode;
                        case 1:
                            target[index] = value;
                            target = decoded;
                            index = 3;
                            encoded = "hPK,\031";
                            step = 2;
                            continue decode;
                        case 2:
                            target[index] = value;
                            target = decoded;
                            index = 4;
                            encoded = "rPV-\000";
                            step = 3;
                            continue decode;
                        case 3:
                            target[index] = value;
                            target = decoded;
                            index = 5;
                            encoded = "KJ\0137\000I\\";
                            step = 4;
                            continue decode;
                        case 4:
                            target[index] = value;
                            strings = decoded;
                            break decode;
                        default:
                            target[index] = value;
                            target = decoded;
                            index = 1;
                            encoded = "sPK=\016SJ\005n";
                            step = 0;
                            continue decode;
                    }
                }
                ready = 0;
            }
        }
    }
}
