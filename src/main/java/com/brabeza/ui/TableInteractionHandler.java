package com.brabeza.ui;

import com.brabeza.Account;
import java.awt.event.MouseEvent;

public interface TableInteractionHandler {
    boolean onMousePressed(MouseEvent e);

    void select(Account acc);

    EntryTableModel getEntryModel();

    TableView getTable();

    boolean updateCursor(MouseEvent e);

    boolean onMouseExited(MouseEvent e);

    void onSelectionChanged(Integer id, boolean expanded);
}
