/*
 * Swing action that, when fired, resets MainWindow's shared menus and opens view 0 on a new
 * Document2 built from the held context's name and filter.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

import com.brabeza.Context;

class OpenAction extends AbstractAction {
    final Context item;
    final MainWindow owner;

    OpenAction(MainWindow appContext, String s, Icon icon, Context context) {
        super(s, icon);
        owner = appContext;
        item = context;
    }

    @Override
    public void actionPerformed(ActionEvent actionevent) {
        MainWindow.menus.reset();
        MainWindow.showView(0, new Document2(item.getName(), item.getFilter()));
    }
}
