/*
 * Puts a close button in a 30-pixel header above a scrolling list whose model is built from this
 * panel. A click on the list applies the selected index as the level of the current main view when
 * that view is a Counter. Both a click and the button end by calling the focus listener's
 * focusLost with null. The static methods are the entry points the forwarder objects call.
 */
package com.brabeza.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Drop-down list of the ribbon's zoom group: choosing a level zooms the current view.
 */
public class ViewContext extends BasePanel {
    private JButton actionButton;
    private JList itemList;
    private JPanel headerPanel;
    private JScrollPane listScroll;

    public ViewContext() {
        headerPanel = new JPanel();
        actionButton = new JButton(Localizer.getMessage("ribbon.list.close"));
        listScroll = new JScrollPane();
        itemList = new JList(new LabelListModel(this));

        setOpaque(false);
        setPreferredSize(new Dimension(200, 150));
        setLayout(new BorderLayout());
        headerPanel.setPreferredSize(new Dimension(10, 30));
        actionButton.addActionListener(new ViewContextActionForwarder(this));
        headerPanel.add(actionButton);
        add(headerPanel, BorderLayout.NORTH);
        itemList.addMouseListener(new ListMouseAdapter(this));
        listScroll.setViewportView(itemList);
        add(listScroll, BorderLayout.CENTER);
        JFrameRibbonTest.applyFontSize(this, 12);
    }

    private void onListClick(MouseEvent event) {
        int level = itemList.getSelectedIndex();
        Component2 view = MainWindow.currentView.getMainView();
        // An index of -1 means nothing is selected; then, or when the view is not a Counter, only
        // the focusLost call runs.
        if (level >= 0 && view instanceof Counter) {
            ((Counter) view).setLevel(level);
        }
        getFocusListener().focusLost(null);
    }

    static void relayAction(ViewContext panel, ActionEvent event) {
        panel.getFocusListener().focusLost(null);
    }

    static void dispatchListClick(ViewContext panel, MouseEvent event) {
        panel.onListClick(event);
    }
}
