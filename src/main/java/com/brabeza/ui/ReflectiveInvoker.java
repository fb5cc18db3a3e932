/*
 * Looks up a class and a method on it by name through reflection when constructed, then calls that
 * method statically with a URL in invoke. The class and method names and the log text come from
 * the decoded strings table. A failed lookup is logged at SEVERE and leaves method null, so invoke
 * logs again and returns false. invoke returns true only when the reflective call completes
 * without throwing.
 */
package com.brabeza.ui;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Level;

public class ReflectiveInvoker {

    /**
     * Index 1 is the class name and 5 the method name; the other entries are log text appended to
     * this class's name.
     */
    private static final String[] strings = {
            decode(""), decode(""), decode(""), decode(""), decode(""), decode("")
    };

    private Method method;

    public ReflectiveInvoker() {
        // look up the target class and its method
        Class macUtil = findTargetClass();
        if (macUtil != null) method = findMethod(macUtil, strings[5]);
    }

    private Class findTargetClass() {
        Class target = null;
        try {
            target = Class.forName(strings[1]);
        } catch (ClassNotFoundException ex) {
            Messages.log(this.getClass().getName() + strings[0] + ex.getMessage(), Level.SEVERE);
        }
        return target;
    }

    private Method findMethod(Class target, String strMethodName) {
        Method method = null;
        // The method must take exactly one String parameter; getDeclaredMethod finds methods
        // declared on the class itself at any access level, but not inherited ones.
        Class[] argsClass = new Class[]{String.class};
        try {
            method = target.getDeclaredMethod(strMethodName, argsClass);
        } catch (NoSuchMethodException ex) {
            Messages.log(this.getClass().getName() + strings[2] + ex.getMessage(), Level.SEVERE);
        }
        return method;
    }

    public Boolean invoke(String url) {
        int debug = FileOpener.quickExit;
        if (method != null){
            try {
                // The null receiver means the resolved method must be static.
                method.invoke(null, url);
                return true;
            } catch (IllegalAccessException ex) {
                Messages.log(this.getClass().getName() + strings[3] + ex.getMessage(), Level.SEVERE);
                return false;
            } catch (InvocationTargetException ex) {
                Messages.log(this.getClass().getName() + strings[3] + ex.getMessage(), Level.SEVERE);
                if (debug == 0) return false;
                MainWindow.debug = !MainWindow.debug;
            }
        }
        Messages.log(this.getClass().getName() + strings[4], Level.SEVERE);
        return false;
    }

    // strings are stored XOR-encoded
    private static String decode(String s) {
        // Each char is XORed with a key chosen by its position mod 5, so decoding a string twice
        // gives back the input.
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 81;
                    break;
                case 1:
                    key = 68;
                    break;
                case 2:
                    key = 100;
                    break;
                case 3:
                    key = 64;
                    break;
                default:
                    key = 34;
                    break;
            }
            cs[i] = (char) (cs[i] ^ key);
        }
        return new String(cs).intern();
    }
}
