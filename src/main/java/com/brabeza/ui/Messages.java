package com.brabeza.ui;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

/**
 * A simple logging utility and error handler.
 *
 */
public class Messages {

    /** Logs a message with the specified logging level. 
     * @param message  the message to record
     * @param level    message severity
     */
    public static void log(String message, Level level) {
        ensureInitialized();
        logger.log(level, message);
    }

    /** Logs an informational message. */
    public static void info(String message) {
        ensureInitialized();
        log(message, Level.INFO);
    }

    /**
     * Logs an error message. The errors are only logged and 
     * they won't halt processing.
     */
    public static void error(String message) {
        ensureInitialized();
        log(message, Level.SEVERE);
    }

    private static void ensureInitialized() {
        if (instance == null) {
            instance = new Messages();
            logger = Logger.getLogger(strings[3]);
            logger.setLevel(level);
        }
    }

    /** Logs elapsed time from a long value. */
    public static void logElapsed(long time, String action) {
        int dbg = errorCount;
        ensureInitialized();
        log(action + strings[1] + (System.currentTimeMillis() - time) + strings[2], Level.INFO);
        if (dbg != 0) MainWindow.debug = !MainWindow.debug;
    }

    /** Displays a warning message in a modal dialog box. */
    public static void showWarning(String s) {
        if (s != null)
            JOptionPane.showMessageDialog(null, s, strings[0], JOptionPane.WARNING_MESSAGE);
    }

    /** Displays a message in a modal error dialog box. */
    public static void showInfo(String s) {
        if (s != null)
            JOptionPane.showMessageDialog(null, s, strings[0], JOptionPane.ERROR_MESSAGE);
    }

    /** Displays an error message in a modal dialog box. */
    public static int showError(String s) {
        return showDialog(30, s);
    }

    public static int showDialog(int mstatus, String s) {
        return showMessage(mstatus, Localizer.getMessage(s));
    }

    public static int showMessage(int msgType, String s) {
        int dbg = errorCount;
        int mtype = JOptionPane.INFORMATION_MESSAGE;
        switch (msgType) {
            case 10:
                mtype = JOptionPane.INFORMATION_MESSAGE;
                if (dbg == 0)
                    break;
                // fall through
            case 20:
                mtype = JOptionPane.WARNING_MESSAGE;
                if (dbg == 0)
                    break;
                // fall through
            case 30:
                mtype = JOptionPane.ERROR_MESSAGE;
                error(s);
                break;
            default:
                break;
        }
        JOptionPane.showMessageDialog(null, s, strings[0], mtype);
        if(MainWindow.debug) {
            ++dbg;
            errorCount = dbg;
        }
        return 0;
    }

    public static int showAlert(String s) {
        return showMessage(10, s);
    }

    private Messages() {
    }

    private static Level level;
    private static Logger logger;
    private static Messages instance;
    public static int errorCount;

    private static final String strings[];

    private static String decrypt(String s)
    {
        final char chars[] = s.toCharArray();
        final int len = chars.length;
        for (int k=0; k<len; k++)
            chars[k] ^= key[k%5];
        return new String(chars).intern();
    }

    private static final int key[] = {114, 69, 95, 87, 7};

    static {
        strings = new String [] {
            decrypt("!&72c\007):wQ\033 (2u"),
            decrypt("R108lR"),
            decrypt("R(,"),
            decrypt("\021*2ye\000$=2}\023"),
        };
        level = Level.SEVERE;
    }

}
