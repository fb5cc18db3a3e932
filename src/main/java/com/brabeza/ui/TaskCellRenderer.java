package com.brabeza.ui;

import com.brabeza.spv.data.shadowData.Annotation;
import com.brabeza.spv.data.shadowData.AnnotationsUtils;
import com.brabeza.Account;
import com.brabeza.CellStyle;
import com.brabeza.ColumnDef;
import com.brabeza.Context;
import com.brabeza.CurrencyUnit;
import com.brabeza.MoneyAmount;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.font.TextAttribute;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class TaskCellRenderer 
extends DefaultTableCellRenderer 
{
	private Color backgroundColor;
	private Color selectedBackgroundColor;
	private Color textColor;
	private Color dimmedColor;
	private EntryTableModel model = null;

	private static final String[] strings;

	static {
		String[] masked = {
			"aC\u001cI\u000e9C\u0017Z\u0014tK\rQ\u000f9K\u0015[\u000fc", "aC\u001cI\u000e9C\u0017Z\u0014tK\rQ\u000f9I\u0016P\u000ecX\u0018W\u0013c", "4\u0006Z\u001dM9\u001aI", "aC\u001cI\u000e9C\u0017Z\u0014tK\rQ\u000f9D\u0016J\u0018d", "aC\u001cI\u000e9C\u0017Z\u0014tK\rQ\u000f9I\u0016S\r{O\r[\u0019", "9\u0004W", "-\n", "aC\u001cI\u000e9C\u0017Z\u0014tK\rQ\u000f9I\u0016P\u000ecX\u0018W\u0013ce\u0017", "aC\u001cI\u000e9C\u0017Z\u0014tK\rQ\u000f9B\u0000N\u0018eF\u0010P\u0016", "SK\r[", "aC\u001cI\u000e9C\u0017Z\u0014tK\rQ\u000f9K\u0017P\u0012cK\rW\u0012y",
			"", "7VY", "", "", "", "", "", "", "", ""
		};
		strings = new String[masked.length];
		for (int index = 0; index < masked.length; index++) {
			strings[index] = decode(masked[index]);
		}
	}
	
	public static final ImageIcon leafIcon = new ImageIcon(ButtonFactory.getImageDir()+strings[14]);
	public static final ImageIcon expandedIcon = new ImageIcon(ButtonFactory.getImageDir()+strings[19]);
	public static final ImageIcon collapsedIcon = new ImageIcon(ButtonFactory.getImageDir()+strings[13]);
	private static JLabel completeLabel;
	private static JLabel dateLabel;
	private static JLabel notesLabel;
	private static JLabel warningLabel;
	private static JLabel alertLabel;
	
	private static Font baseFont = null;
	private static LinkedList<Font> fontCache = new LinkedList<Font>();

	private static StringBuffer textBuffer = new StringBuffer();

	static {
		completeLabel = new JLabel(new ImageIcon(ButtonFactory.getImageDir()+strings[17]));
		dateLabel = new JLabel(new ImageIcon(ButtonFactory.getImageDir()+strings[15]));
		notesLabel = new JLabel(new ImageIcon(ButtonFactory.getImageDir()+strings[20]));
		warningLabel = new JLabel(new ImageIcon(ButtonFactory.getImageDir()+strings[16]));
		alertLabel = new JLabel(new ImageIcon(ButtonFactory.getImageDir()+strings[18]));
	}

	public TaskCellRenderer(EntryTableModel model) 
	{
		super();
		this.model = model;
		backgroundColor = Color.WHITE;
		selectedBackgroundColor = new Color(220,220,255);
		textColor = Color.BLACK;
		dimmedColor = Color.GRAY;		
		baseFont = new Font(ButtonFactory.getFont().getName(), Font.PLAIN, getFont().getSize());
	}

	/**
	 * Reverses the XOR masking applied to the string table.
	 */
	private static String decode(String masked)
	{
		char[] chars = masked.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
			case 0:
				key = 23;
				break;
			case 1:
				key = 42;
				break;
			case 2:
				key = 121;
				break;
			case 3:
				key = 62;
				break;
			default:
				key = 125;
				break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}

	public Component getTableCellRendererComponent( JTable table, Object value, boolean selected,
		boolean focused, int row, int column) 
	{
		super.getTableCellRendererComponent(table, value, selected, focused, row, column);
		
		if (row < 0 || column < 0) {
			setText("");
			return this;
		}
		
		setIcon(null);
		setToolTipText(null);
		textBuffer.setLength(0);
		setFont(baseFont);
		setForeground(textColor);
		
		int rowModel = model.toModelRow(row);
		int tableColumn = table.convertColumnIndexToModel(column);
		Account account = model.getEntry(rowModel);

		if (selected) {
			setBackground(selectedBackgroundColor);
		}
		else {
			Color color = model.getRowColor(rowModel);
			if (color != null) {
				setBackground(color);
			}
			else setBackground(backgroundColor);
		}
		
		if (account == null) {
			return this;
		}
		
		if (value==null) {
			value = "";
		}
		
		boolean hasChildren = model.hasDetails(rowModel);

		// DETERMine STyle
		boolean active = account.isActive();
	    Context context = MainWindow.getCurrentTab().getStyleContext();
	    boolean found = false;
	    
	    CellStyle attr = null;
	    if (null != context) {
		    attr = context.getCellStyle(tableColumn, account.getStyleRowKey());
		    if (null != attr) {
		    	int flags = 0;
		    	if (attr.isBold() || model.hasDetails(rowModel)) flags |= Font.BOLD;
		    	if (attr.isItalic()) flags |= Font.ITALIC;
		    	if (attr.isUnderline()) {
		    		// underline is not applied to the font
		    	}
		    	String name = attr.getFontName();
		    	if (name.equals(strings[11]))name = ButtonFactory.getFont().getName();
		    	Font font = getCachedFont(name, flags, attr.getFontSize());
				setFont(font);
				setForeground(attr.getColor());
				found = true;
		    }
	    }
		
	    if (!found) 
	    {
			CellStyle style = hasChildren ? Context.SUMMARY_STYLE : Context.TASK_STYLE;
			if (null != context) {
				if ((Boolean)account.getField(191))
					style = context.getExternalTaskStyle();
				
				else if (hasChildren)
					style = context.getSummaryStyle();
				
				else if ((Boolean)account.getField(11))
					style = context.getMilestoneStyle();
				
				else if ((Boolean)account.getField(189))
					style = context.getCriticalStyle();
				else 
					style = context.getDefaultStyle();
			}
			Font styleFont = getCachedFont(style.getFontName(), styleFlags(style.isItalic(), style.isBold()), style.getFontSize()  );
			if (!active) {
				Hashtable<TextAttribute, Object> map = new Hashtable<TextAttribute, Object>();
				map.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
				styleFont = styleFont.deriveFont(map);
			}
			setFont(styleFont);
			setForeground(style.getColor());
	    }

	    // Inactive or dimmed entries are drawn in gray
	    if (!active || account.isDimmed()) {
			setForeground(dimmedColor);
	    }

		ColumnDef columnDef = model.getColumn(table.convertColumnIndexToModel(column));
		
		// Alignment aware
		setHorizontalAlignment(columnDef.getAlignment().getJLableAlign());

		// -----------------  Duration, Date, or other special case
		
		if (account.isBlank()) {
			return this;
		}

		ColumnDef columnDef2 = ColumnDef.forId(tableColumn);
		switch (columnDef2.getDataType()) {
		case PERCENTAGE:
			{
			    NumberFormat decimalFormat = MainWindow.getProject().getNumberFormat();
				try {
					Double val = (Double)value;
					if (null != val && !val.isNaN()) if (decimalFormat != null) {
						setText(decimalFormat.format(val.doubleValue()));
					}
				}
				catch(Exception e) {
				}
			}
			return this;
		case PRIMITIVE_DURATION:
			if (tableColumn == 183) {
				MoneyAmount duration = (MoneyAmount)account.getField(183);
				if (duration.getUnitInfo().getUnit() == CurrencyUnit.DAYS) {
					double amount = duration.getValue();
					double m = duration.getUnitInfo().getMinutesPerDay() / 60.0;
					amount = amount / m; 
					Duration inDays = new Duration(amount, CurrencyUnit.DAYS);
					textBuffer.append(inDays.getText());
				}
				else if (value instanceof Duration) {
					textBuffer.append(((Duration)value).getText());
				}
				else if (value instanceof String) {
					textBuffer.append((String)value);
				}
			}
			else if (value instanceof String) {
				textBuffer.append((String)value);
			}
			else {
				textBuffer.append(((Duration)value).getText());
				if (tableColumn == 4) {
					Object val = account.getField(61);
					if (val.equals(Boolean.TRUE)) {
						textBuffer.append("?");
					}
				}
			}
			setText(textBuffer.toString());
			return this;
		}

		// ----------------- Task Panel
		
		switch (tableColumn) {
		case 1:
			{
				String name = (String)model.getCellValue(rowModel, tableColumn); 
				if (name == null) {
					name = "";
				}
				else setToolTipText(name.trim());
				if (hasChildren) {
					setIcon(model.isRowEnabled(rowModel) ? expandedIcon : collapsedIcon);
				} else {
					setIcon(leafIcon);
				}
				int indent = 0;
				Integer indentObj = (Integer)model.getCellValue(rowModel, 8) ;
				if (indentObj!=null) {
					indent = indentObj.intValue();
				}
				setBorder( BorderFactory.createEmptyBorder( 0, indent*10, 0, 0 ) );
				return this;
			}
		case 6:
			String resourceNames = (String)model.getCellValue(rowModel, tableColumn);
			if (resourceNames != null && !resourceNames.isEmpty()) {
				setToolTipText(resourceNames.trim());
			}
			return this;
			
		case 184: 
			String name = (String)value; 
			if (null != name && name.length() > 0) {
				Font font = ButtonFactory.getFont();
				setFont(font);
				setToolTipText(name.trim());
			}
			return this;
			
		case 185:
		case 186:
		case 187:
			setForeground(Color.BLUE);
			return this;
			
		case 139: 
			setText((String)model.getCellValue(rowModel, tableColumn));
			return this;
			
		case 9:
			setText((String)model.getCellValue(rowModel, tableColumn));
			return this;
			
		case 98:
		case 99:
		case 100:
		case 101:
		case 102:
		case 103:
		case 104:
		case 105:
		case 106:
		case 107:
		case 108:
		case 109:
		case 110:
		case 111:
		case 112:
		case 113:
		case 114:
		case 115:
		case 116:
		case 117:
			try {
				Double d = (Double)value;
				if (null != d && !d.isNaN()) {
					char decimalSeperator = '.';
					char decimalGrouping = ',';
					com.brabeza.DecimalFormatter fmt = new com.brabeza.DecimalFormatter(strings[2], decimalSeperator, decimalGrouping);
					setText(fmt.format(d));
				}
			}
			catch(Exception e) {
				setText(value.toString());
			}
			return this;
			
		case 190:
			JPanel panel = new JPanel();
			panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
			panel.setBackground(getBackground());

			boolean isProgressComplete = false;
			Object prog = account.getField(5);
			if ((prog != null) && (prog instanceof Integer)) {
				Integer percentComplete = (Integer)prog;
				if (percentComplete.intValue() == 100) {
					isProgressComplete = true;
				}
			}
			
			String startDate = (String)model.getCellValue(rowModel, 25);
			Date finishDate = (Date)model.getCellValue(rowModel, 24);
			String notes = (String)model.getCellValue(rowModel, 184);
			String issues = (String)model.getCellValue(rowModel, 185);
			if ((null == issues) || issues.length()<1) {
				issues = (String)model.getCellValue(rowModel, 186);
			}
			Annotation annot = AnnotationsUtils.getFirstAnnotation( account.getTask().getUniqueID()  );
			
			if (!isProgressComplete) 
			{ 
				if (null != startDate && null != finishDate)
					;
				else if (null != finishDate)
					;
				else 
					if ((null == notes || notes.length() <= 0) &&
							(null == issues || issues.length() <= 0))
						if (account.getAlertFlag() == Boolean.TRUE) 	
							;
						else if (null == annot) 
							return this;
			}
			
			StringBuffer tiplist = new StringBuffer();
			if (isProgressComplete) {
				panel.add(completeLabel);
				String finishedOn = "";
				Object finished = model.getCellValue(rowModel, 3);
				if (finished instanceof Date) {
					Date ff = (Date)finished;
					finishedOn = DateFormats.formatCurrentDate(ff);
				}
				tiplist.append(Localizer.getMessage(strings[4])).append(" ").append(finishedOn).append("");
			}
			if (null != startDate && null != finishDate) {
				panel.add(dateLabel);
				String tip = Localizer.getMessage(strings[1])+" "+""+startDate+"" + " " +
					Localizer.getMessage(strings[7]) + " " + DateFormats.formatCurrentDate(finishDate)+"";
				appendText(tiplist, tip);
			}
			if (null != notes && notes.length() > 0) {
				panel.add(notesLabel);
				StringBuffer buf = new StringBuffer( notes.substring(0, Math.min(notes.length(), 200)) );
				if (buf.length() == 200) buf.append(strings[5]);
				int index = buf.indexOf("\n");
				if (index > -1) {
					buf.deleteCharAt(index);
				}
				String tip = Localizer.getMessage(strings[3]) + strings[6] + "" + buf.toString() + "";
				appendText(tiplist, tip);				
			}
			if ((null != issues) && (issues.length() > 0)) {
				panel.add(warningLabel);
				String tip = Localizer.getMessage(strings[8]) + strings[6] + issues;
				appendText(tiplist, tip);				
			}
			if (account.getAlertFlag() == Boolean.TRUE) {
				panel.add(alertLabel);
				String tip = Localizer.getMessage(strings[0]) + " " + "" + account.getAlertText() + "";
				appendText(tiplist, tip);				
			}
			if (null != annot) {
				String tip = Localizer.getMessage(strings[10]) + strings[6] + ((annot.getText()!=null) ? annot.getText() : "") ;
				appendText(tiplist, tip);
				ImageIcon urgencyIcon = AnnotationDialog.findIcon( annot.getUrgency() );
				JLabel label = new JLabel(urgencyIcon);
				panel.add(label);
			}
			panel.setToolTipText(tiplist.toString());
			panel.setBorder(BorderFactory.createEmptyBorder());  
			return panel;
		}
		
		String classnames = null;
		if (value != null) {
			Class cl = value.getClass();
			if (cl != null) {
				classnames = cl.getName();
			}
		}
		if (classnames != null && classnames.endsWith(strings[9])) {
		    setText(DateFormats.formatCurrentDate((Date)value));
		}
		
		return this;
	}
	
	private void appendText(StringBuffer tiplist, String tip) {
		if (tiplist.length() > 0) {
			tiplist.append(strings[12]);
		}
		tiplist.append(tip.trim());
	}

	private Font getCachedFont(String name, int style, int size)
	{
		// Look in Cache !!
		size = size + 3;
		Iterator it = fontCache.iterator();
		while (it.hasNext()) {
			Font font = (Font)it.next();
			if (font.getName().equals(name)) {
				if (font.getStyle() == style) {
					if (font.getSize() == size) {
						return font;
					}
				}
			}
		}
			
		Font baseFont = new Font(name, style, size);
		fontCache.add(baseFont);
		return baseFont;
	}
	
	private int styleFlags(boolean italic, boolean bold) {
		int flags = 0;
		if (italic) flags |= Font.ITALIC;
		if (bold) flags |= Font.BOLD;
		return flags;
	}
}
