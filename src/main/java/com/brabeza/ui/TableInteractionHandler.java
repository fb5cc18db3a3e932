package com.brabeza.ui;

import com.brabeza.Account;
import java.awt.event.MouseEvent;

public interface TableInteractionHandler {
    boolean onMousePressed(MouseEvent e);

    void select(Account acc);

    EntryTableModel getTableModel();

    TableView getView();

    boolean updateCursor(MouseEvent e);

    boolean onMouseExited(MouseEvent e);

    void setRowSelected(Integer row, boolean b);
}
