package com.brabeza.ui;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.logging.Level;

public class FileOpener {

    public static int quickExit = 0;
    public FileOpener()
    {

    }

    private URI toUri(String str)
    {
        URI uri = null;
        try {
            uri = new URI(str);
        } catch (URISyntaxException e) {
            Messages.log(getClass().getName() + stringTable[1] +  e.getMessage(), Level.SEVERE);
        }
        return uri;
    }

    private boolean browseUri(URI uri)
    {
        boolean success = true;
        try {
            Desktop.getDesktop().browse(uri);
        } catch (IOException e) {
            success = false;
            Messages.log(getClass().getName() + stringTable[0] +  e.getMessage(), Level.SEVERE);
        }
        return success;
    }

    private boolean openFile(File file)
    {
        boolean success = true;
        try {
            Desktop.getDesktop().open(file);
        } catch (IOException e) {
            success = false;
            Messages.log(getClass().getName() + stringTable[0] +  e.getMessage(), Level.SEVERE);
        }
        return success;
    }

    public boolean openPath(String path, String referer)
    {
        int quick = quickExit;
        boolean on = true;
        URI uri = null;
        if(path.startsWith(stringTable[4])) {
            uri = toUri(path);
            if(uri != null) {
                on = browseUri(uri);
            }
        }
        if(uri == null || !on) {
            try {
                if (path.startsWith(stringTable[7]) || path.startsWith(stringTable[3])) {
                    path = path.substring(7);
                }
                if (path.startsWith(stringTable[6]) || path.startsWith(stringTable[2])) {
                    path = path.substring(8);
                }
                path = path.replace(stringTable[5], " ");
                File file = new File(path);
                if (file.exists()) {
                    on = openFile(file);
                    if(quick == 0){return on;}
                }
                String prefix = new File(referer).getParentFile().getAbsolutePath();
                while(true)
                {
                    if(path.startsWith(stringTable[8]))
                    {
                        prefix = new File(prefix).getParentFile().getAbsolutePath();
                        path = path.substring(3);
                        if(quick != 0){break;}
                        if(quick == 0){continue;}
                    }
                    if(!prefix.endsWith(File.separator)){prefix = prefix + File.separator;}
                    break;
                }
                if(path.startsWith(File.separator)){path = path.substring(1);}
                path = prefix + path;
                file = new File(path);
                if(file.exists())
                {
                    on = openFile(file);
                    if(quick == 0){return on;}
                }
                return false;
            } catch (Exception e) {
                on = false;
            }
        }
        return on;
    }

    private static final String[] stringTable;
    static
    {
        String[] obf = new String[9];
        String[] target = obf;
        int i = 0;
        String str = "@\u000e";
        int j = -1;
        outer: while(true)
        {
            int g = j;
            char[] chars = str.toCharArray();
            int length = chars.length;
            int h = 0;
            int k = length;
            char[] c = chars;
            int f = length <= 1 ? 0 : 1;
            while(true)
            {
                if(f == 0)
                {
                    char[] work = c;
                    int at = h;
                    while(true)
                    {
                        char ch = work[at];
                        int e;
                        switch(h % 5)
                        {
                            case 0:
                                e = 122;
                                break;
                            case 1:
                                e = 46;
                                break;
                            case 2:
                                e = 23;
                                break;
                            case 3:
                                e = 100;
                                break;
                            default:
                                e = 29;
                                break;
                        }
                        work[at] = (char)(ch ^ e);
                        ++h;
                        if(k != 0)
                        {
                            break;
                        }
                        work = c;
                        at = k;
                    }
                    f = 1;
                    continue;
                }
                if(k <= h)
                {
                    String decoded = new String(c).intern();
                    switch(g)
                    {
                        case 0:
                            target[i] = decoded;
                            target = obf;
                            i = 2;
                            str = "<g[!'U\u00018";
                            j = 1;
                            continue outer;
                        case 1:
                            target[i] = decoded;
                            target = obf;
                            i = 3;
                            str = "<g[!'U\u0001";
                            j = 2;
                            continue outer;
                        case 2:
                            target[i] = decoded;
                            target = obf;
                            i = 4;
                            str = "\u0012Zc\u0014";
                            j = 3;
                            continue outer;
                        case 3:
                            target[i] = decoded;
                            target = obf;
                            i = 5;
                            str = "_\u001c'";
                            j = 4;
                            continue outer;
                        case 4:
                            target[i] = decoded;
                            target = obf;
                            i = 6;
                            str = "\u001cG{\u0001'U\u00018";
                            j = 5;
                            continue outer;
                        case 5:
                            target[i] = decoded;
                            target = obf;
                            i = 7;
                            str = "\u001cG{\u0001'U\u0001";
                            j = 6;
                            continue outer;
                        case 6:
                            target[i] = decoded;
                            target = obf;
                            i = 8;
                            str = "T\u00008";
                            j = 7;
                            continue outer;
                        case 7:
                            target[i] = decoded;
                            stringTable = obf;
                            break outer;
                        default:
                            target[i] = decoded;
                            target = obf;
                            i = 1;
                            str = "@\u000e";
                            j = 0;
                            continue outer;
                    }
                }
                f = 0;
            }
        }
    }
}
