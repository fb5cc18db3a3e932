package com.brabeza.ui;

import java.util.List;

import com.brabeza.Account;
import com.brabeza.Record;

/**
 * Receives the notifications of {@link ListenerRegistry} while an inserted project is loaded.
 */
public interface RecordListener {
    void onStart();

    void onEnd();

    void onSelection(Account root, List<Account> added);

    /**
     * Receives the records changed while the inserted project loads.
     */
    void onUpdate(List<Record> records);
}
