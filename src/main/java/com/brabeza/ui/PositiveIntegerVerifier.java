package com.brabeza.ui;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class PositiveIntegerVerifier extends InputVerifier
{
	final PrintSetupPanel owner;
	JComponent component;

	public PositiveIntegerVerifier(PrintSetupPanel owner)
	{
		super();
		this.owner = owner;
	}

	private void showError( String errorString )
	{
		this.component.setInputVerifier(null);
		JOptionPane.showMessageDialog(null, errorString, _strings[3], JOptionPane.ERROR_MESSAGE);
		this.component.setInputVerifier(this);
	}

	private static final String[] _strings = { decode("}j\u001b0aH&\u001b?fHt^02Cs\u00133w_&\u001172]g\u00194a\u0003"), decode("yn\u001bq|Xk\u001c4`\ri\u0018qbLa\u001b\"2@s\r%2Oc^0f\rj\u001b0aY&O\u007f"), decode("yn\u001bq|Xk\u001c4`\ri\u0018qbLa\u001b\"2@s\r%2Oc^02Zn\u0011=w\rh\u000b<pHtP")
		, decode("}g\u001942^c\n$b") };
	
	@Override
	public boolean verify(JComponent input)
	{
		int nrOfPages = 0;
		this.component = input;

		// retrieve the input value
		String text = ( (JTextField)input ).getText().trim();

		if( text.equals("") )
		{
			showError(_strings[0]);
			return false;
		}

		// parse the value
		try
		{
			nrOfPages = Integer.parseInt(text);
		}
		catch(NumberFormatException nfEx)
		{
			showError(_strings[2]);
			return false;
		}

		if( nrOfPages < 1 )
		{
			showError(_strings[1]);
			return false;
		}

		PrintSetupPanel.invokeFitToPagesApply(this.owner);
		return true;
	}

	private static String decode(String s)
	{
		char[] chars = s.toCharArray();
		int i = 0;

		do
		{
			int key;

			switch( i % 5 )
			{
				case 0:
					key = 45;
					break;
				case 1:
					key = 6;
					break;
				case 2:
					key = 126;
					break;
				case 3:
					key = 81;
					break;
				default:
					key = 18;
					break;
			}

			chars[i] ^= key;
			i++;
		}
		while( i < chars.length );

		return new String(chars).intern();
	}
}
