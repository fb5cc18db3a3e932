package com.brabeza.ui;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.metal.MetalComboBoxIcon;

/**
 * Flat choice box of the ribbon. Its arrow is a button of GroupController,
 * whose own listener opens and closes the list.
 */
class RibbonComboBox extends JComboBox {
    final GroupController owner;
    final JButton arrow;

    RibbonComboBox(GroupController owner, JButton arrow) {
        super();
        this.owner = owner;
        this.arrow = arrow;
        arrow.setIcon(new MetalComboBoxIcon());
        updateUI();
    }

    @Override
    public void updateUI() {
        // JComboBox's constructor asks for the look-and-feel's UI before the arrow is set
        if (arrow == null) {
            super.updateUI();
            return;
        }
        setUI(new RibbonComboBoxUI());
    }

    @Override
    public void addNotify() {
        // GroupController takes the arrow out of its panel after construction
        if (arrow.getParent() != this) {
            add(arrow);
        }
        super.addNotify();
    }

    private class RibbonComboBoxUI extends BasicComboBoxUI {
        @Override
        protected JButton createArrowButton() {
            return arrow;
        }

        @Override
        public void configureArrowButton() {
            super.configureArrowButton();
            // the arrow's own action listener toggles the list
            arrow.removeMouseListener(popup.getMouseListener());
            arrow.removeMouseMotionListener(popup.getMouseMotionListener());
        }
    }
}
