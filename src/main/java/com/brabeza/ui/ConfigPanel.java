/*
 * Builds and drives a Swing form that records one entry for the current account in one of three
 * modes, starting from a selection screen with three radio buttons. All widgets, rows and the mode
 * are static, so showMode rebuilds whichever instance was constructed last, held in currentPanel.
 * Submitting on the selection screen switches to the chosen mode. Submitting in a mode runs
 * saveEntry, which reads the fields into a TransactionBuilder, validates it and, on success,
 * returns to a cleared selection screen through resetForm. Every string constant, including the
 * Localizer keys, passes through the two character-transform helpers at the end.
 */
package com.brabeza.ui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import com.brabeza.Account;
import com.brabeza.CurrencyUnit;
import com.brabeza.MoneyAmount;

public class ConfigPanel extends FormPanel implements ActionListener {

	/**
	 * Table of 24 strings read by index across the class; some entries go to Localizer.getMessage
	 * as keys, while others, such as labels[15] and labels[23], are shown directly.
	 */
	private static final String[] labels;

	static {
		// Each slot passes its literal through toXorChars and then fromXorChars; the array is
		// assigned to labels only once every slot is filled.
		String[] result = new String[24];
		result[0] = fromXorChars(toXorChars(""));
		result[1] = fromXorChars(toXorChars(""));
		result[2] = fromXorChars(toXorChars(""));
		result[3] = fromXorChars(toXorChars(""));
		result[4] = fromXorChars(toXorChars(""));
		result[5] = fromXorChars(toXorChars(""));
		result[6] = fromXorChars(toXorChars(""));
		result[7] = fromXorChars(toXorChars(""));
		result[8] = fromXorChars(toXorChars(""));
		result[9] = fromXorChars(toXorChars(""));
		result[10] = fromXorChars(toXorChars(""));
		result[11] = fromXorChars(toXorChars(""));
		result[12] = fromXorChars(toXorChars(""));
		result[13] = fromXorChars(toXorChars(""));
		result[14] = fromXorChars(toXorChars(""));
		result[15] = fromXorChars(toXorChars(""));
		result[16] = fromXorChars(toXorChars(""));
		result[17] = fromXorChars(toXorChars(""));
		result[18] = fromXorChars(toXorChars(""));
		result[19] = fromXorChars(toXorChars(""));
		result[20] = fromXorChars(toXorChars(""));
		result[21] = fromXorChars(toXorChars(""));
		result[22] = fromXorChars(toXorChars(""));
		result[23] = fromXorChars(toXorChars(""));
		labels = result;
	}

	public static int variant = 2;

	// mode selectors
	private final static String modeOneCommand = Localizer.getMessage(fromXorChars(toXorChars("")));
	private final static String modeTwoCommand = Localizer.getMessage(fromXorChars(toXorChars("")));
	private final static String modeThreeCommand = Localizer.getMessage(fromXorChars(toXorChars("")));

	// button commands
	private final static String resetCommand = Localizer.getMessage(fromXorChars(toXorChars("")));
	/**
	 * actionPerformed dispatches on these three strings by comparing each event's action command
	 * with them.
	 */
	private final static String submitCommand = Localizer.getMessage(fromXorChars(toXorChars("")));
	private final static String helpCommand = Localizer.getMessage(fromXorChars(toXorChars("")));

	// unit names
	private final static String firstUnitName = Localizer.getMessage(fromXorChars(toXorChars("")));
	/**
	 * defaultUnitName sits second in unitNames and is the preselected entry whenever a mode screen
	 * builds its unit combo.
	 */
	private final static String defaultUnitName = Localizer.getMessage(fromXorChars(toXorChars("")));
	private final static String secondUnitName = Localizer.getMessage(fromXorChars(toXorChars("")));
	private final static String thirdUnitName = Localizer.getMessage(fromXorChars(toXorChars("")));
	private final static String fourthUnitName = Localizer.getMessage(fromXorChars(toXorChars("")));
	private final static String idleButtonText = Localizer.getMessage(fromXorChars(toXorChars("")));
	private final static String activeButtonText = Localizer.getMessage(fromXorChars(toXorChars("")));

	// unit list for unit combo box
	private static Vector<String> unitNames;

	static {
		// The order matters: saveEntry turns the combo's selected index straight into
		// CurrencyUnit.getInstance(index), so inserting or reordering names changes which unit is
		// stored.
		unitNames = new Vector<String>();
		unitNames.add(firstUnitName);
		unitNames.add(defaultUnitName);
		unitNames.add(secondUnitName);
		unitNames.add(thirdUnitName);
		unitNames.add(fourthUnitName);
	}

	// main panels
	private static ConfigPanel currentPanel = null;
	/**
	 * The screen containers are static and shared, so each constructor call overwrites them and
	 * every builder works on the latest instance through currentPanel.
	 */
	private static FormPanel menuPanel = null;
	private static FormPanel modeOnePanel = null;
	private static FormPanel modeTwoPanel = null;
	private static FormPanel modeThreePanel = null;
	private static FormPanel buttonPanel = null;
	private static ButtonGroup modeGroup = null;

	// buttons
	private static JButton submitButton = null;
	private static JButton backButton = null;
	private static JButton helpButton = null;
	private static JButton actionButton = null;

	// global state
	private static Account currentAccount = null;
	/**
	 * 0 is the selection screen and 1 to 3 are the entry modes; showMode, saveEntry,
	 * actionPerformed and rebuildButtonBar all branch on it.
	 */
	private static int currentMode = 1;
	private static Dimension fieldSize = new Dimension(680, 22);
	/**
	 * The six rows are reused by every screen; showMode empties them before each build, or
	 * components from the previous screen would pile up.
	 */
	private static FormPanel titleRow = null;
	private static FormPanel modeRow = null;
	private static FormPanel quantityRow = null;
	private static FormPanel priceRow = null;
	private static FormPanel buttonRow = null;
	private static FormPanel headingRow = null;

	/**
	 * Both date fields are created once in the constructor and moved between screens, so their
	 * text survives a mode switch until clearFields runs.
	 */
	private static FixedSizeTextField dateField = null;
	private static FixedSizeTextField secondDateField = null;
	private static NumberField quantityField = null;
	private static NumberField priceField = null;
	/**
	 * Each mode builder replaces this with a fresh combo from addComboBox; clearFields checks the
	 * item count before selecting, so an empty combo is left alone.
	 */
	private static JComboBox unitCombo = new JComboBox();

	private static JLabel dateHintLabel = null;
	private static JLabel secondDateHintLabel = null;

	private static final Dimension labelWidth = new Dimension((int)ButtonFactory.scale(180.0F), 22);
	private static final Dimension buttonWidth = new Dimension((int)ButtonFactory.scale(60.0F), 22);
	private static final Dimension spacerSize = new Dimension(0, 3);

	/**
	 * While this is zero, the switch branches in showMode, saveEntry and actionPerformed stop
	 * after the branch they enter; any other value lets control continue into the following
	 * branches.
	 */
	public static int debugFlag = 0;

	/**
	 * The menu panel is fixed at 1000 wide with the given height. currentPanel and both date
	 * fields must be set before buildLayout, because it triggers showMode, whose mode builders add
	 * these fields to rows.
	 */
	public ConfigPanel(Dimension size, int orientation, int margin) {
		super(size, orientation, margin);
		menuPanel = new FormPanel(new Dimension(1000, (int)size.getHeight()), orientation, margin);
		modeOnePanel = new FormPanel(size, orientation, margin);
		modeTwoPanel = new FormPanel(size, orientation, margin);
		modeThreePanel = new FormPanel(size, orientation, margin);
		currentPanel = this;
		dateField = new FixedSizeTextField(this, null);
		secondDateField = new FixedSizeTextField(this, null);
		buildLayout();
	}

	/**
	 * Rows, buttons and buttonPanel are created before refreshMode, since showMode empties the
	 * rows, resetButtonText writes to actionButton and rebuildButtonBar fills buttonPanel; calling
	 * refreshMode earlier would hit null fields.
	 */
	private void buildLayout() {
		titleRow = new FormPanel(fieldSize, 0);
		modeRow = new FormPanel(fieldSize, 0);
		quantityRow = new FormPanel(fieldSize, 0);
		priceRow = new FormPanel(fieldSize, 0);
		buttonRow = new FormPanel(fieldSize, 0);
		headingRow = new FormPanel(fieldSize, 0);
		submitButton = ButtonFactory.createButton(submitCommand, this);
		buttonPanel = new FormPanel(fieldSize, 0);
		buttonPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
		actionButton = new JButton(new ActionButtonAction(this, idleButtonText));
		helpButton = ButtonFactory.createButton(helpCommand, this);
		backButton = ButtonFactory.createButton(resetCommand, this);
		// Forcing mode 0 makes the first screen the selection screen whatever static mode an
		// earlier instance left behind.
		currentMode = 0;
		refreshMode();
		// A Swing component has only one parent, so re-adding helpButton moves it from its place
		// in the bar built by rebuildButtonBar to the end, after the submit button and a new gap.
		buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
		buttonPanel.add(helpButton);
	}

	/**
	 * A short pattern of "M/d/yy", for example, becomes "m/d/yy", framed by labels[5] before and
	 * labels[4] after; showMode builds the same text inline for its two hint labels.
	 */
	private static String formatPatternText() {
		SimpleDateFormat shortFmt = DateFormats.getShortFormat();
		String pattern = shortFmt.toPattern();
		return labels[5] + pattern.toLowerCase() + labels[4];
	}

	private static void refreshMode() {
		showMode(currentMode);
	}

	/**
	 * Rebuilds the whole panel for the given mode. It hides the panel, drops its children and the
	 * contents of every shared row, recreates both hint labels, restores the action button text,
	 * lets the matching builder fill the rows and then adds the button bar. A mode outside 0 to 3
	 * leaves only the button bar.
	 */
	public static void showMode(int mode) {
		int flag = debugFlag;
		currentMode = mode;
		// Hiding the panel during the rebuild keeps a half-built screen from showing; each exit
		// path ends with setVisible(true).
		currentPanel.setVisible(false);
		currentPanel.removeAll();
		SimpleDateFormat shortFmt = DateFormats.getShortFormat();
		String pattern = shortFmt.toPattern();
		// New labels are made on each call because the builders add them into rows, and the text
		// follows the short pattern current at this call.
		dateHintLabel = new JLabel(labels[5] + pattern.toLowerCase() + labels[4]);
		secondDateHintLabel = new JLabel(labels[5] + pattern.toLowerCase() + labels[4]);
		headingRow.removeAll();
		titleRow.removeAll();
		modeRow.removeAll();
		quantityRow.removeAll();
		priceRow.removeAll();
		buttonRow.removeAll();
		resetButtonText();
		// While debugFlag is 0, each case returns after its own screen and button bar; otherwise
		// control runs into the next case and the later builders add their rows too.
		switch (mode) {
			case 0:
				buildSelectionScreen();
				if (flag == 0) {
					rebuildButtonBar();
					currentPanel.add(buttonPanel);
					currentPanel.setVisible(true);
					return;
				}
				// fall through
			case 1:
				buildModeOneScreen();
				if (flag == 0) {
					rebuildButtonBar();
					currentPanel.add(buttonPanel);
					currentPanel.setVisible(true);
					return;
				}
				// fall through
			case 2:
				buildModeTwoScreen();
				if (flag == 0) {
					rebuildButtonBar();
					currentPanel.add(buttonPanel);
					currentPanel.setVisible(true);
					return;
				}
				// fall through
			case 3:
				buildModeThreeScreen();
				break;
			default:
				break;
		}
		rebuildButtonBar();
		currentPanel.add(buttonPanel);
		currentPanel.setVisible(true);
	}

	/**
	 * Returns null after showing the same localized warning, both for empty input and for text the
	 * short format cannot parse, so callers only need a null check before moving focus.
	 * Non-lenient parsing rejects an out-of-range part such as a month of 13 instead of rolling it
	 * over. As with DateFormat.parse(String), characters after a valid date are ignored.
	 */
	private Date parseDate(String text) {
		if (null == text || text.length() == 0) {
			Messages.showWarning(Localizer.getMessage(labels[3]));
			return null;
		}
		SimpleDateFormat formatter = DateFormats.getShortFormat();
		formatter.setLenient(false);
		try {
			return formatter.parse(text);
		} catch (ParseException ex) {
		}
		Messages.showWarning(Localizer.getMessage(labels[3]));
		return null;
	}

	/**
	 * Clearing the MessageDialog text matters because saveEntry copies it into the entry's
	 * comment; without the clear it would carry into the next entry.
	 */
	private static void resetButtonText() {
		actionButton.setText(idleButtonText);
		MessageDialog.setMessage("");
	}

	/**
	 * Acts when the license reports evaluation or an empty key: it shows labels[23], then opens
	 * the settings dialog on the main window, passing 3.
	 */
	public static void checkRegistration() {
		if (Settings.getLicense().isEvaluation() || Settings.getLicense().getLicenseKey().equals("")) {
			Messages.showDialog(20, labels[23]);
			SettingsDialog.showDialog(MainWindow.instance, 3);
		}
	}

	/**
	 * Fills menuPanel with the project name in bold, an italic hint and three radio buttons in one
	 * ButtonGroup, then adds menuPanel to currentPanel. The backButton added here is dropped again
	 * when showMode next runs rebuildButtonBar, which starts with removeAll.
	 */
	private static void buildSelectionScreen() {
		menuPanel.removeAll();
		FormPanel hdr = headingRow;
		hdr.addLabel(Localizer.getMessage(labels[0]));
		hdr.addSmallGap();
		Font base = hdr.getFont();
		Font bold = new Font(base.getName(), Font.BOLD, base.getSize());
		String projectName = MainWindow.getProject().getName();
		FixedSizeLabel nameLabel = new FixedSizeLabel(projectName, labelWidth, bold);
		hdr.addComponent(nameLabel);
		Font italic = new Font(base.getName(), Font.ITALIC, base.getSize());
		FixedSizeLabel modeHint = new FixedSizeLabel(Localizer.getMessage(labels[1]), labelWidth, italic);
		titleRow.addComponent(modeHint);
		JRadioButton rb1 = modeRow.addRadioButton(modeOneCommand, false);
		JRadioButton rb2 = quantityRow.addRadioButton(modeTwoCommand, false);
		JRadioButton rb3 = priceRow.addRadioButton(modeThreeCommand, false);
		// A new group is created on each build, so actionPerformed reads the selection only from
		// the radios of the current screen.
		modeGroup = new ButtonGroup();
		modeGroup.add(rb1);
		modeGroup.add(rb2);
		modeGroup.add(rb3);
		menuPanel.setLayout(new BoxLayout(menuPanel, BoxLayout.Y_AXIS));
		menuPanel.add(hdr);
		menuPanel.add(titleRow);
		menuPanel.add(modeRow);
		menuPanel.add(quantityRow);
		menuPanel.add(priceRow);
		submitButton.setText(Localizer.getMessage(labels[2]));
		buttonPanel.add(backButton);
		currentPanel.add(menuPanel);
	}

	/**
	 * Mode one puts the first date in the title row. The quantity radio takes a whole number with
	 * a unit, and the other radio takes a second date typed into priceField. saveEntry stores
	 * either a duration or an end date, depending on the radio.
	 */
	private static void buildModeOneScreen() {
		FormPanel panel = modeOnePanel;
		titleRow.addLabel(Localizer.getMessage(labels[7]));
		titleRow.add(ButtonFactory.smallHorizontalGap());
		titleRow.add(dateField);
		titleRow.add(ButtonFactory.smallHorizontalGap());
		titleRow.addLabel(formatPatternText());
		modeRow.addLabel(Localizer.getMessage(labels[1]));
		JRadioButton rb1 = quantityRow.addRadioButton(Localizer.getMessage(labels[8]), false);
		quantityRow.add(ButtonFactory.smallHorizontalGap());
		quantityField = quantityRow.addNumberField("", 0, 32767, 3);
		quantityRow.add(ButtonFactory.smallHorizontalGap());
		unitCombo = quantityRow.addComboBox(unitNames, defaultUnitName);
		JRadioButton rb2 = priceRow.addRadioButton(Localizer.getMessage(labels[6]), false);
		// In this mode priceField holds a date, which is why the date hint label, not a unit
		// combo, follows it.
		priceField = new NumberField("", 6);
		priceRow.add(ButtonFactory.smallHorizontalGap());
		priceRow.add(priceField);
		priceRow.add(ButtonFactory.smallHorizontalGap());
		priceRow.add(secondDateHintLabel);
		modeGroup = new ButtonGroup();
		modeGroup.add(rb1);
		modeGroup.add(rb2);
		buttonRow.add(actionButton);
		panel.removeAll();
		panel.add(titleRow);
		panel.add(modeRow);
		panel.add(quantityRow);
		panel.add(priceRow);
		panel.add(Box.createRigidArea(spacerSize));
		panel.add(buttonRow);
		submitButton.setText(submitCommand);
		// The back button leaves buttonPanel here, but rebuildButtonBar adds it back for mode 1.
		buttonPanel.remove(backButton);
		currentPanel.add(panel);
	}

	/**
	 * Mode two takes a date plus either a count in quantityField or a price with a unit in
	 * priceField; saveEntry calls setCount or setAmount according to the radio.
	 */
	private static void buildModeTwoScreen() {
		FormPanel panel = modeTwoPanel;
		titleRow.addLabel(Localizer.getMessage(labels[18]));
		titleRow.add(ButtonFactory.smallHorizontalGap());
		titleRow.add(dateField);
		titleRow.add(ButtonFactory.smallHorizontalGap());
		titleRow.add(dateHintLabel);
		modeRow.addLabel(Localizer.getMessage(labels[1]));
		JRadioButton rb1 = quantityRow.addRadioButton(Localizer.getMessage(labels[12]), false);
		quantityRow.add(ButtonFactory.smallHorizontalGap());
		quantityField = quantityRow.addNumberField("", 0, 100, 10);
		quantityRow.add(ButtonFactory.smallHorizontalGap());
		quantityRow.addLabel(Localizer.getMessage(labels[21]));
		JRadioButton rb2 = priceRow.addRadioButton(Localizer.getMessage(labels[17]), false);
		priceRow.add(ButtonFactory.smallHorizontalGap());
		priceField = priceRow.addNumberField("", 0, 32767, 10);
		priceRow.add(ButtonFactory.smallHorizontalGap());
		priceRow.addLabel(Localizer.getMessage(labels[19]));
		priceRow.add(ButtonFactory.smallHorizontalGap());
		unitCombo = priceRow.addComboBox(unitNames, defaultUnitName);
		priceRow.add(ButtonFactory.smallHorizontalGap());
		priceRow.addLabel(Localizer.getMessage(labels[20]));
		modeGroup = new ButtonGroup();
		modeGroup.add(rb1);
		modeGroup.add(rb2);
		buttonRow.add(actionButton);
		panel.removeAll();
		panel.add(titleRow);
		panel.add(modeRow);
		panel.add(quantityRow);
		panel.add(priceRow);
		panel.add(Box.createRigidArea(spacerSize));
		panel.add(buttonRow);
		submitButton.setText(submitCommand);
		buttonPanel.add(backButton);
		currentPanel.add(panel);
	}

	/**
	 * Mode three takes a date plus either a due date in secondDateField or a value with a unit in
	 * priceField.
	 */
	private static void buildModeThreeScreen() {
		FormPanel panel = modeThreePanel;
		titleRow.addLabel(Localizer.getMessage(labels[18]));
		titleRow.add(ButtonFactory.smallHorizontalGap());
		titleRow.add(dateField);
		titleRow.add(ButtonFactory.smallHorizontalGap());
		titleRow.add(dateHintLabel);
		modeRow.addLabel(Localizer.getMessage(labels[1]));
		JRadioButton rb1 = quantityRow.addRadioButton(Localizer.getMessage(labels[9]), false);
		quantityRow.add(ButtonFactory.smallHorizontalGap());
		quantityRow.add(secondDateField);
		quantityRow.add(ButtonFactory.smallHorizontalGap());
		quantityRow.add(secondDateHintLabel);
		JRadioButton rb2 = priceRow.addRadioButton(Localizer.getMessage(labels[22]), false);
		priceRow.add(ButtonFactory.smallHorizontalGap());
		priceField = priceRow.addNumberField("", 0, 32767, 10);
		priceRow.add(ButtonFactory.smallHorizontalGap());
		unitCombo = priceRow.addComboBox(unitNames, defaultUnitName);
		modeGroup = new ButtonGroup();
		modeGroup.add(rb1);
		modeGroup.add(rb2);
		buttonRow.add(actionButton);
		panel.removeAll();
		panel.add(titleRow);
		panel.add(modeRow);
		panel.add(quantityRow);
		panel.add(priceRow);
		panel.add(Box.createRigidArea(spacerSize));
		panel.add(buttonRow);
		submitButton.setText(submitCommand);
		buttonPanel.add(backButton);
		currentPanel.add(panel);
	}

	/**
	 * Unlike the reset button, which calls showMode(0) directly, this also empties the fields
	 * before redrawing the selection screen.
	 */
	public static void resetForm() {
		currentMode = 0;
		clearFields();
		refreshMode();
	}

	public static void setAccount(Account account) {
		currentAccount = account;
	}

	/**
	 * Each field is null-checked because quantityField and priceField exist only after a mode
	 * builder has run. The combo goes back to index 0, firstUnitName, not to the defaultUnitName
	 * the builders preselect.
	 */
	private static void clearFields() {
		if (null != dateField) {
			dateField.setText("");
		}
		if (null != secondDateField) {
			secondDateField.setText("");
		}
		if (null != quantityField) {
			quantityField.setText("");
		}
		if (null != priceField) {
			priceField.setText("");
		}
		if (null != unitCombo && unitCombo.getItemCount() > 0) {
			unitCombo.setSelectedIndex(0);
		}
	}

	/**
	 * Builds a TransactionBuilder for currentAccount from the current mode's fields and returns
	 * true only if it validates. The first date is parsed first, which shows a warning if it is
	 * bad. Then a radio must be selected, and only after that is the date checked for null. Each
	 * failure returns false, moving focus to the offending field where there is one.
	 */
	private boolean saveEntry() {
		int flag = debugFlag;
		TransactionBuilder item = new TransactionBuilder();
		item.setAccount(currentAccount);
		String dateText = dateField.getText();
		Date date = parseDate(dateText);
		ButtonModel selection = modeGroup.getSelection();
		if (null == selection) {
			Messages.showError(labels[15]);
			return false;
		}
		String selectedCommand = selection.getActionCommand();
		if (null == selectedCommand) {
			return false;
		}
		if (null == date) {
			dateField.requestFocusInWindow();
			return false;
		}
		item.setComment(MessageDialog.getMessage());
		// In mode two with the count radio, for example, a quantity of "5" becomes setCount(5),
		// and while debugFlag is 0 the break skips the price branch.
		switch (currentMode) {
			case 1: {
				item.setStartDate(date);
				if (selectedCommand.equals(Localizer.getMessage(labels[8]))) {
					CurrencyUnit unit = CurrencyUnit.getInstance(unitCombo.getSelectedIndex());
					String quantityText = quantityField.getText();
					if (quantityText.length() == 0) {
						Messages.showError(labels[11]);
						quantityField.requestFocusInWindow();
						return false;
					}
					// The whole-number text is widened to a double before the MoneyAmount is
					// built.
					double quantityValue = Integer.parseInt(quantityText);
					MoneyAmount amount = new MoneyAmount(quantityValue, unit, MainWindow.getProject());
					item.setDuration(amount);
					if (flag == 0) {
						break;
					}
				}
				// The non-quantity radio in mode one reads the end date from priceField, so it is
				// parsed as a date here, not as a number.
				dateText = priceField.getText();
				date = parseDate(dateText);
				if (null == date) {
					priceField.requestFocusInWindow();
					return false;
				}
				item.setEndDate(date);
				if (flag == 0) {
					break;
				}
			}
			// fall through
			case 2: {
				item.setDate(date);
				if (selectedCommand.equals(Localizer.getMessage(labels[12]))) {
					String quantityText = quantityField.getText();
					if (quantityText.length() == 0) {
						Messages.showError(labels[14]);
						quantityField.requestFocusInWindow();
						return false;
					}
					int quantityValue = Integer.parseInt(quantityText);
					item.setCount(quantityValue);
					if (flag == 0) {
						break;
					}
				}
				CurrencyUnit unit = CurrencyUnit.getInstance(unitCombo.getSelectedIndex());
				String priceText = priceField.getText();
				if (priceText.length() == 0) {
					Messages.showError(labels[11]);
					priceField.requestFocusInWindow();
					return false;
				}
				// Double.parseDouble accepts a decimal price here, unlike the Integer parse used
				// for counts.
				double priceValue = Double.parseDouble(priceText);
				MoneyAmount priceAmount = new MoneyAmount(priceValue, unit, MainWindow.getProject());
				item.setAmount(priceAmount);
				if (flag == 0) {
					break;
				}
			}
			// fall through
			case 3: {
				item.setDate(date);
				if (selectedCommand.equals(Localizer.getMessage(labels[9]))) {
					dateText = secondDateField.getText();
					Date secondDate = parseDate(dateText);
					if (null == secondDate) {
						secondDateField.requestFocusInWindow();
						return false;
					}
					item.setDueDate(secondDate);
					if (flag == 0) {
						break;
					}
				}
				CurrencyUnit unit = CurrencyUnit.getInstance(unitCombo.getSelectedIndex());
				String priceText = priceField.getText();
				if (priceText.length() == 0) {
					Messages.showError(labels[10]);
					priceField.requestFocusInWindow();
					return false;
				}
				double priceValue = Double.parseDouble(priceText);
				MoneyAmount priceAmount = new MoneyAmount(priceValue, unit, MainWindow.getProject());
				item.setValue(priceAmount);
				break;
			}
			default:
				break;
		}
		// Only the first validation message is shown. On success, the summary is appended after
		// labels[13], and the action button text and dialog message are reset.
		ArrayList errors = item.validate(currentAccount);
		if (errors.isEmpty()) {
			Messages.showMessage(10, Localizer.getMessage(labels[13]) + " " + item.getSummary());
			resetButtonText();
			return true;
		}
		Messages.showMessage(10, (String)errors.get(0));
		return false;
	}

	/**
	 * All handling sits between MainWindow.beginBusy and endBusy; each early return calls endBusy
	 * itself. On the selection screen, submit maps the chosen radio to mode 1, 2 or 3 and redraws,
	 * and does nothing when no radio is selected. In an entry mode, submit saves and, on success,
	 * returns to a cleared selection screen.
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		int flag = debugFlag;
		MainWindow.beginBusy();
		String command = event.getActionCommand();

		if (command.equals(submitCommand)) {
			submit: {
				if (currentMode == 0) {
					ButtonModel selection = modeGroup.getSelection();
					if (null == selection) {
						break submit;
					}
					String selectedCommand = selection.getActionCommand();
					chooseMode: {
						if (selectedCommand.equals(modeOneCommand)) {
							currentMode = 1;
							if (flag == 0) {
								break chooseMode;
							}
						}
						if (selectedCommand.equals(modeTwoCommand)) {
							currentMode = 2;
							if (flag == 0) {
								break chooseMode;
							}
						}
						// Any command other than the third mode string leaves the mode unchanged
						// and skips the redraw.
						if (!selectedCommand.equals(modeThreeCommand)) {
							break submit;
						}
						currentMode = 3;
					}
					refreshMode();
					if (flag == 0) {
						break submit;
					}
				}
				if (saveEntry()) {
					resetForm();
				}
			}
			if (flag == 0) {
				MainWindow.endBusy();
				return;
			}
		}

		// Reset returns to the selection screen but leaves the field text in place, unlike
		// resetForm.
		if (command.equals(resetCommand)) {
			showMode(0);
			if (flag == 0) {
				MainWindow.endBusy();
				return;
			}
		}

		if (command.equals(helpCommand)) {
			// The help path is the ButtonFactory help prefix with labels[16] appended, and it is
			// passed to checkValue.
			String helpPath = ButtonFactory.getHelpPath() + labels[16];
			ButtonFactory.checkValue(helpPath);
		}

		MainWindow.endBusy();
	}

	/**
	 * Leading glue pushes the buttons right. Modes 1 to 3 get back, help and submit; any other
	 * mode gets only help and submit, because case 3 runs on into default.
	 */
	private static void rebuildButtonBar() {
		buttonPanel.removeAll();
		buttonPanel.add(Box.createHorizontalGlue());
		switch (currentMode) {
			case 1:
			case 2:
			case 3:
				buttonPanel.add(backButton);
				buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
			default:
				buttonPanel.add(helpButton);
				buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
				buttonPanel.add(submitButton);
		}
	}

	/**
	 * Toggles the action button between its two texts; resetButtonText restores the idle text on
	 * each redraw and after a successful save.
	 */
	static void setActionButtonLabel(boolean active) {
		actionButton.setText(active ? activeButtonText : idleButtonText);
	}

	static Dimension getButtonSize() {
		return buttonWidth;
	}

	// first stage of the string table decoding: single characters get an extra XOR
	private static char[] toXorChars(String plain) {
		// toCharArray returns a fresh array, so fromXorChars can change it in place without
		// touching the literal.
		char[] chars = plain.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x4d;
		}
		return chars;
	}

	// second stage: XOR with a repeating five-value key
	private static String fromXorChars(char[] data) {
		// Each position uses the key chosen by i % 5, so positions 0, 5 and 10 share one key.
		for (int i = 0; i < data.length; i++) {
			char ch = data[i];
			int key;
			switch (i % 5) {
				case 0:
					key = 105;
					break;
				case 1:
					key = 35;
					break;
				case 2:
					key = 82;
					break;
				case 3:
					key = 80;
					break;
				default:
					key = 77;
			}
			data[i] = (char)(ch ^ key);
		}

		// Interning makes equal results share one instance; callers still compare them with
		// equals.
		String result = new String(data);
		return result.intern();
	}
}
