/*
 * Fixed-size Swing panel laid out with BoxLayout that builds forms by appending labels, fields,
 * combo boxes, check boxes and radio buttons in call order. Every add helper goes through
 * addComponent, which drops null. Most helpers return the created control, or null when their
 * required argument is null, so callers can attach listeners or read values later.
 */
package com.brabeza.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

public class FormPanel extends JPanel
{
    private Dimension size;

    public FormPanel(Dimension size,int orientation)
    {
        init(size,orientation,0);
    }

    public FormPanel(Dimension size,int orientation,int margin)
    {
        init(size,orientation,margin);
    }

    private void init(Dimension size,int orientation,int margin)
    {
        switch(orientation)
        {
            case BoxLayout.X_AXIS:
                setLayout(new BoxLayout(this,BoxLayout.X_AXIS));
                // When Column.flag is set, the X_AXIS case falls through and the Y_AXIS layout
                // replaces it; an orientation matching neither case leaves the panel's default
                // layout.
                if (!Column.flag)
                    break;
            case BoxLayout.Y_AXIS:
                setLayout(new BoxLayout(this,BoxLayout.Y_AXIS));
                break;
        }
        setAlignmentY(Component.TOP_ALIGNMENT);
        setAlignmentX(Component.LEFT_ALIGNMENT);
        this.size=size;
        setBorder(BorderFactory.createEmptyBorder(margin,margin,margin,margin));
    }

    /**
     * Returns the size given at construction; together with getMaximumSize this stops a BoxLayout
     * parent from growing the panel past it.
     */
    public Dimension getPreferredSize()
    {
        return size;
    }

    public Dimension getMaximumSize()
    {
        return size;
    }

    public void addComponent(Component component)
    {
        if(component != null)
            add(component);
    }

    public void addComponents(Component[] components)
    {
        // A null or empty array adds nothing; elements are not null-checked, and with Column.flag
        // set only the first element is added.
        if(components != null && components.length > 0)
        {
            for(Component component : components)
            {
                add(component);
                if (Column.flag)
                    break;
            }
        }
    }

    public void addLabel(String label)
    {
        if(label != null)
        {
            JLabel jLabel=new JLabel(label,SwingConstants.LEFT);
            addComponent(jLabel);
        }
    }

    public JLabel addIconLabel(String text, Icon icon)
    {
        if(icon != null)
        {
            JLabel label = new JLabel(text, icon, SwingConstants.LEFT);
            label.setOpaque(false);
            addComponent(label);
            return label;
        }
        return null;
    }

    public NumberField addNumberField(String value,int min,int max,int maxDigits)
    {
        if(value != null)
        {
            // A value of "0" is shown as an empty field.
            if(value.equals("0"))
                value="";
            NumberField field=new NumberField(value,maxDigits);
            // The range check is attached only when min differs from max, so passing 0 and 0
            // disables it.
            if(min != max)
                field.setInputVerifier(new IntRangeVerifier(min,max));
            addComponent(field);
            return field;
        }
        return null;
    }

    public JComboBox addComboBox(Vector<String> entries, String selectedEntry)
    {
        if(entries != null)
        {
            JComboBox combo=new JComboBox<String>(entries);
            // Pins the maximum size to the preferred size so a BoxLayout panel cannot stretch the
            // combo box.
            combo.setMaximumSize(new Dimension(combo.getPreferredSize().width, combo.getPreferredSize().height));
            addComponent(combo);
            combo.setSelectedItem(selectedEntry);
            return combo;
        }
        return null;
    }

    public JCheckBox addCheckBox(String text,boolean selected)
    {
        JCheckBox checkBox=new JCheckBox(text,selected);
        addComponent(checkBox);
        return checkBox;
    }

    public JRadioButton addRadioButton(String label, boolean selected)
    {
        // The label doubles as the action command, so listeners can tell the buttons apart by
        // their text.
        return createRadioButton(label, selected, label);
    }

    private JRadioButton createRadioButton(String label, boolean selected, String command)
    {
        JRadioButton radioButton = new JRadioButton(label, selected);
        radioButton.setActionCommand(command);
        addComponent(radioButton);
        return radioButton;
    }

    public void addSmallGap()
    {
        addComponent(ButtonFactory.smallHorizontalGap());
    }
}
