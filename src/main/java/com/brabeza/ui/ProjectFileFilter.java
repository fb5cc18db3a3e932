package com.brabeza.ui;

/**
 * Extends ExtensionFileFilter to provide file extension and file type.
 */
public class ProjectFileFilter extends ExtensionFileFilter {
    public ProjectFileFilter() {
        extensions = new String[]{
                strings[0], strings[2], strings[4], strings[3], strings[1]
        };
    }

    @Override
    public String getDescription() {
        return Localizer.getMessage(strings[5]);
    }

    private static final String[] strings;

    static {
        String[] decoded = new String[6];
        String[] target = decoded;
        int index = 0;
        String encoded = "SV\u001fZ";
        int step = -1;
        decode:
        while (true) {
            int currentStep = step;
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int end = length;
            char[] buffer = chars;
            int ready;
            if (length <= 1) ready = 0;
            else ready = 1;
            while (true) {
                if (ready == 0) {
                    char[] work = buffer;
                    int at = pos;
                    while (true) {
                        char ch = work[at];
                        int key;
                        switch (pos % 5) {
                            case 0:
                                key = 125;
                                break;
                            case 1:
                                key = 59;
                                break;
                            case 2:
                                key = 111;
                                break;
                            case 3:
                                key = 42;
                                break;
                            default:
                                key = 22;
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
                if (end <= pos) {
                    String value = (new String(buffer)).intern();
                    switch (currentStep) {
                        case 0:
                            target[index] = value;
                            target = decoded;
                            index = 2;
                            encoded = "SV\u001fR";
                            step = 1;
                            continue decode;
                        case 1:
                            target[index] = value;
                            target = decoded;
                            index = 3;
                            encoded = "SC\u0002F";
                            step = 2;
                            continue decode;
                        case 2:
                            target[index] = value;
                            target = decoded;
                            index = 4;
                            encoded = "SV\u001fN";
                            step = 3;
                            continue decode;
                        case 3:
                            target[index] = value;
                            target = decoded;
                            index = 5;
                            encoded = "\u001bR\u0003O8\u001bR\u0003^s\u000f\u0015\u001fXy\u0017^\u000c^";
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
                            encoded = "SV\u001f^";
                            step = 0;
                            continue decode;
                    }
                }
                ready = 0;
            }
        }
    }
}
