/*
 * Locates an installed program. An environment variable gives a base directory, and two sub-paths
 * under it are tried for a file. That file's absolute path initializes the registry library, and a
 * key under HKEY_LOCAL_MACHINE then supplies a path and a version string. The constructor stops at
 * the first step that yields null, so getPath and getVersion return null when the file or the key
 * is not found. All lookup names and message texts come from the strings table.
 */
package com.brabeza.ui;

import ca.beq.util.win32.registry.RegistryKey;
import ca.beq.util.win32.registry.RootKey;

import java.io.File;

public class InstallLocator {
    private String path;
    private String version;

    private static final String[] strings;

    public InstallLocator() {
        File file = findInstallFile();
        if (file != null) {
            RegistryKey key = openRegistryKey(file.getAbsolutePath());
            if (key != null) {
                path = readPathValue(key);
                version = readVersionValue(key);
            }
        }
    }

    /**
     * Tries the first sub-path and falls back to the second. When neither exists, it logs an error
     * and returns null.
     */
    private File findInstallFile() {
        String basePath = System.getenv(strings[4]);
        Messages.info(strings[9] + basePath);

        File file = new File(basePath + strings[5] + strings[7]);
        if (!file.exists())
            file = new File(basePath + strings[6] + strings[7]);
        if (!file.exists()) {
            file = null;
            Messages.error(getClass().getName() + strings[8]);
        }
        return file;
    }

    /**
     * RegistryKey.initialize must run before the key is constructed. A missing key is logged as an
     * error and returned as null.
     */
    private RegistryKey openRegistryKey(String pin) {
        RegistryKey.initialize(pin);
        RegistryKey key = new RegistryKey(RootKey.HKEY_LOCAL_MACHINE, strings[12]);
        if (!key.exists()) {
            key = null;
            Messages.error(getClass().getName() + strings[13] + strings[2] + strings[3]);
        }
        return key;
    }

    /**
     * A failed read is logged as an error and returns the initial value instead of throwing.
     */
    private String readPathValue(RegistryKey key) {
        String value = "";
        try {
            value = key.getValue(strings[1]).getStringValue();
            if (!value.endsWith(""))
                value += "";
        } catch (Exception e) {
            Messages.error(getClass().getName() + strings[0] + strings[2] + strings[3]);
        }
        return value;
    }

    /**
     * Unlike the path, a version that cannot be read is only logged as info.
     */
    private String readVersionValue(RegistryKey key) {
        String value = "";
        try {
            value = key.getValue(strings[11]).getStringValue();
            if (!value.endsWith(""))
                value += "";
        } catch (Exception e) {
            Messages.info(getClass().getName() + strings[10] + strings[2] + strings[3]);
        }
        return value;
    }

    public String getPath() {
        return path;
    }

    public String getVersion() {
        return version;
    }

    static {
        // Runs once at class load, so the table is filled before any constructor reads entries 0
        // to 13.
        String[] encoded = { "", "", "", "", "", "", "", "", "", "", "", "", "", "" };
        strings = new String[encoded.length];
        // Each entry is XOR-encoded with a five-character rotating mask
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            for (int pos = 0; pos < chars.length; pos++) {
                int mask;
                switch (pos % 5) {
                    case 0:
                        mask = 29;
                        break;
                    case 1:
                        mask = 30;
                        break;
                    case 2:
                        mask = 69;
                        break;
                    case 3:
                        mask = 29;
                        break;
                    default:
                        mask = 29;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ mask);
            }
            strings[index] = new String(chars).intern();
        }
    }
}
