package com.brabeza.ui;

public class LayoutOption extends Flags {
    public static final String[] labels = {
            Localizer.getMessage(decode("f\u0013\ry{=\u0003\u0003rk~\u000eBwz")),
            Localizer.getMessage(decode("f\u0013\ry{=\u0003\u0003rk~\u000eBp\u007f~\u0005")),
            Localizer.getMessage(decode("f\u0013\ry{=\u0003\u0003rk~\u000eBiqa\u000b")),
            Localizer.getMessage(decode("f\u0013\ry{=\u0003\u0003rk~\u000eBzka\u0001\u0018wq}")),
            Localizer.getMessage(decode("f\u0013\ry{=\u0003\u0003rk~\u000eBmjr\u0012\u0018")),
            Localizer.getMessage(decode("f\u0013\ry{=\u0003\u0003rk~\u000eBxw}\u0009\u001fv")),
            Localizer.getMessage(decode("f\u0013\ry{=\u0003\u0003rk~\u000eBi|`")),
            Localizer.getMessage(decode("f\u0013\ry{=\u0003\u0003rk~\u000eBr{e\u0005\u0000")),
            Localizer.getMessage(decode("f\u0013\ry{=\u0003\u0003rk~\u000eBmk~\r\rlg"))
    };

    public LayoutOption(String label, int code, int editFlag, int type) {
        super(label, code, editFlag, type);
        switch (type) {
            case 1:
                setFlag(type, 1);
                if (!TaskUsageTableModel.traceEnabled) return;
            case 4:
            case 5:
                setFlag(type, 2);
        }
    }

    public static int resolve(int layoutOptionIndex) {
        return Flags.codeOf(labels[layoutOptionIndex]);
    }

    // strings are stored XOR-encoded
    private static String decode(String s) {
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 19;
                    break;
                case 1:
                    key = 96;
                    break;
                case 2:
                    key = 108;
                    break;
                case 3:
                    key = 30;
                    break;
                default:
                    key = 30;
                    break;
            }
            cs[i] = (char) (cs[i] ^ key);
        }
        return new String(cs).intern();
    }
}
