package com.brabeza.ui;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The stored licence key: it is read from and written to the licence file
 * ({@link ButtonFactory#getConfigFilePath()}) for real.
 * <p>
 * The key scheme (format, editions, verification codes) is not part of these sources,
 * so this class accepts no key: {@link #isValid}, {@link #verify} and {@link #isCompatible}
 * are false for every key, and the licence check of the program stays in force.
 */
class LicenseFileUtil {

    static boolean isPresent(String configPath) {
        return new File(configPath).length() > 0;
    }

    static String readContents(String configPath) throws Exception {
        return new String(Files.readAllBytes(new File(configPath).toPath()), StandardCharsets.UTF_8).trim();
    }

    static String readKey(String configPath) {
        try {
            return readContents(configPath);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * @return the stored key, as text for the support mail
     */
    static String readInfo(String configPath) {
        return ButtonFactory.encodeSpaces(readKey(configPath));
    }

    /** No key is valid: the key scheme is not known. */
    static boolean isValid(String key, int level) {
        return false;
    }

    static boolean needsWarning(String key) {
        return false;
    }

    static boolean needsNewKey(String key) {
        return false;
    }

    static boolean isBlocked(String key) {
        return false;
    }

    static boolean isFlagged(String key) {
        return false;
    }

    static boolean needsVerification(String key) {
        return false;
    }

    static boolean isVerified(String configPath) {
        return false;
    }

    /** No verification code is accepted. */
    static boolean verify(String code) {
        return false;
    }

    /** No key may replace the stored licence. */
    static boolean isCompatible(String key) {
        return false;
    }

    static void save(String key) {
        File file = new File(ButtonFactory.getConfigFilePath());
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), key.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            Messages.error(e.getMessage());
        }
    }
}
