package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AeCloseListener implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
        table.owner.close();
    }

    AeCloseListener(TaskTablePanel t) {
        table = t;
    }


    final TaskTablePanel table;

}
