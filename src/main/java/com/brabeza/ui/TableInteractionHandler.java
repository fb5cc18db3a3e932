package com.brabeza.ui;

import com.brabeza.Account;
import java.awt.event.MouseEvent;

public interface TableInteractionHandler {
    boolean isToggleEvent(MouseEvent e);

    void selectAccount(Account acc);

    EntryTableModel getTableModel();

    TableView getView();

    boolean isSelectEvent(MouseEvent e);

    boolean isDoubleClick(MouseEvent e);

    void setRowSelected(Integer row, boolean b);
}
