package com.brabeza.ui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import com.brabeza.Account;
import com.brabeza.Command;
import com.brabeza.Context;

public class TaskTablePanel implements Component2, DataFileHandler
{
	TaskTable table = null;
	JScrollPane scrollPane = null;
	Box verticalBox = null;

	private static final String[] _strings = { decode(toChars(" ")), decode(toChars("\"")) };
	public static String[] labels = { Localizer.getMessage(decode(toChars("1\u0005\u001eK(i\u0001\u0014R//B\u0011]52\r\u0009E"))), Localizer.getMessage(decode(toChars("1\u0005\u001eK(i\u0001\u0014R//B\u001dY95\u0019\u001aN\"")))
		,Localizer.getMessage(decode(toChars("1\u0005\u001eK(i\u0001\u0014R//B\u0016])$\u0004"))), Localizer.getMessage(decode(toChars("1\u0005\u001eK(i\u0001\u0014R//B\u001aL).\u0000")))
		,Localizer.getMessage(decode(toChars("1\u0005\u001eK(i\u0001\u0014R//B\u0016]\""))), Localizer.getMessage(decode(toChars("1\u0005\u001eK(i\u0001\u0014R//B\u0011I5\"")))
		,Localizer.getMessage(decode(toChars("1\u0005\u001eK(i\u0001\u0014R//B\u0011I7>"))), Localizer.getMessage(decode(toChars("1\u0005\u001eK(i\u0001\u0014R//B\u001aI<2\u001f\u000f")))
		,Localizer.getMessage(decode(toChars("1\u0005\u001eK(i\u0001\u0014R//B\u0008Y+3\u0009\u0016^>5"))), Localizer.getMessage(decode(toChars("1\u0005\u001eK(i\u0001\u0014R//B\u0014_/(\u000e\u001eN"))),
		Localizer.getMessage(decode(toChars("1\u0005\u001eK(i\u0001\u0014R//B\u0015S-\"\u0001\u0019Y)"))), Localizer.getMessage(decode(toChars("1\u0005\u001eK(i\u0001\u0014R//B\u001fY8\"\u0001\u0019Y)")))
	};
	
	public void buildLayout()
	{
		verticalBox = Box.createVerticalBox();
		table = new TaskTable();
		table.initialize();
		
		scrollPane = new JScrollPane(table);
		scrollPane.setAlignmentX(Component.LEFT_ALIGNMENT);

		JPanel buttonPanel = createButtonPanel();
		verticalBox.add(buttonPanel);
		scrollPane.setBorder(BorderFactory.createEmptyBorder());
		
		verticalBox.add(scrollPane);
	}

	/**
	 * Creates the buttons panel.
	 * @return the buttons panel
	 */
	private JPanel createButtonPanel()
	{
		JPanel topPanel = new FixedWidthPanel(this);
		topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.X_AXIS));
		topPanel.setOpaque(true);
		topPanel.setBackground(Color.WHITE);
		topPanel.setMaximumSize(topPanel.getPreferredSize());

		Box buttonBox = Box.createHorizontalBox();
		buttonBox.add(Box.createHorizontalStrut(15));

		JButton previousButton = new JButton(_strings[0]);
		previousButton.addActionListener(new CalendarPreviousMonthListener(this));
		buttonBox.add(previousButton);

		buttonBox.add(Box.createHorizontalStrut(15));
		JButton nextButton = new JButton(_strings[1]);
		nextButton.addActionListener(new CalendarNextMonthListener(this));
		buttonBox.add(nextButton);

		buttonBox.add(Box.createHorizontalGlue());
		topPanel.add(buttonBox);
		topPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		return topPanel;
	}
	
	public void refresh()
	{
		table.refresh();
	}
	
	public void setData(Command model)
	{
		table.setData(model);
	}

	/**
	 * Gets the component for this panel.
	 * @return returns the component node of the panel
	 */
	@Override
	public JComponent getComponent()
	{
		return verticalBox;
	}
	
	@Override
	public int getRow()
	{
		return 4;
	}

	/**
	 * @return the table
	 */
	public TaskTable getTable()
	{
		return table;
	}
	
	@Override
	public Context getModel4()
	{
		return null;
	}

	@Override
	public void loadData(Command model) throws OutOfMemoryError, Exception
	{
		setData(model);
	}

	public void processAccount(Account account)
	{
	}

	/**
	 * Masks the only character of a one-character string.
	 */
	private static char[] toChars(String s)
	{
		char[] chars = s.toCharArray();

		if( chars.length < 2 )
		{
			if( chars.length != 0 )
			{
				chars[0] ^= 0x5b;
				return chars;
			}
		}

		return chars;
	}

	private static String decode(char[] chars)
	{
		int i = 0;

		while( i < chars.length )
		{
			int key;

			switch( i % 5 )
			{
				case 0:
					key = 71;
					break;
				case 1:
					key = 108;
					break;
				case 2:
					key = 123;
					break;
				case 3:
					key = 60;
					break;
				default:
					key = 91;
					break;
			}

			chars[i] ^= key;
			i++;
		}

		return new String(chars).intern();
	}
}
