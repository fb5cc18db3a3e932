/*
 * Singleton that keeps RecordListeners in the order they were added and forwards start, end,
 * selection and update events to them. Each notify method reads the static suppressed flag once on
 * entry; when it is set, only the first listener is called. When MainWindow.debug is set,
 * notifySelection inverts suppressed after the loop. notifyUpdate inverts MainWindow.debug when
 * suppression stops its loop.
 */
package com.brabeza.ui;

import com.brabeza.Account;
import com.brabeza.Record;

import java.util.List;
import java.util.Vector;

public class ListenerRegistry {
    /**
     * No duplicate check: a listener added twice is notified twice.
     */
    private Vector<RecordListener> listeners = new Vector<RecordListener>();

    public static boolean suppressed;

    private static final ListenerRegistry instance = new ListenerRegistry();

    private ListenerRegistry() {

    }

    public static final ListenerRegistry getInstance() {
        return instance;
    }

    public void addListener(RecordListener listener) {
        listeners.add(listener);
    }

    public void notifyStart() {
        boolean flag = suppressed;
        for (RecordListener recordListener : listeners) {
            recordListener.onStart();
            if (flag) break;
        }
    }

    public void notifyEnd() {
        boolean flag = suppressed;
        for (RecordListener recordListener : listeners) {
            recordListener.onEnd();
            if (flag) break;
        }
    }

    public void notifySelection(Account account, List<Account> list) {
        boolean flag = suppressed;
        for (RecordListener recordListener : listeners) {
            recordListener.onSelection(account, list);
            if (flag) break;
        }
        if (MainWindow.debug) suppressed = !flag;
    }

    public void notifyUpdate(List<Record> list) {
        boolean flag = suppressed;
        for (RecordListener recordListener : listeners) {
            recordListener.onUpdate(list);
            if (flag) {
                MainWindow.debug = !MainWindow.debug;
                break;
            }
        }
    }
}
