/*
 * Toolbar with a button that opens timeline task selection, a landscape and portrait pair of
 * toggle buttons, and a show-all check box. It registers with EventRegistry as a ToolBarListener,
 * so orientation and check box changes made elsewhere arrive through setOrientation and
 * setCheckBoxSelected. The orientation lives in one field, and a lowered bevel border marks the
 * selected toggle. When the ribbon UI is active, the same state is copied to the ribbon controls.
 * Package actions and listeners reach the private state through the static helpers.
 */
package com.brabeza.ui;

import java.awt.Insets;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.ColorUIResource;

public class OrientationToolBar extends JToolBar implements ToolBarListener {
	private Orientation orientation = Orientation.getDefaultOrientation();

	private final BevelBorder selectedBorder = new BevelBorder(BevelBorder.LOWERED);
	private final EmptyBorder plainBorder = new EmptyBorder(new Insets(3, 3, 3, 3));

	/**
	 * These are static, so all instances share the two buttons, and refreshBorders works on those
	 * of the last toolbar built.
	 */
	private static JToggleButton landscapeButton;
	private static JToggleButton portraitButton;
	private JCheckBox checkBox;
	public static int ready = 1;

	public OrientationToolBar() {
		super(SwingConstants.HORIZONTAL);
		setFloatable(false);
		initLayout();

		// Registered after initLayout so that callbacks find the check box and buttons already
		// built.
		EventRegistry.getInstance().register(this);
	}

	private void initLayout() {
		addResetButton();
		this.addSeparator();
		addOrientationButtons();

		this.addSeparator();
		checkBox = new JCheckBox(Localizer.getMessage(strings[5]));
		checkBox.setSelected(true);
		checkBox.addItemListener(new CheckBoxListener(this));
		add(checkBox);

	}

	private void addResetButton() {
		JButton exportBtn = new JButton(Localizer.getMessage(strings[0]));
		exportBtn.addActionListener(new SelectTimelineTasksListener(this));
		this.add(Box.createHorizontalStrut(30));
		this.add(exportBtn);
	}

	private void addOrientationButtons() {
		ButtonGroup group = new ButtonGroup();

		// When the normal toggle background is a ColorUIResource, it is copied to the
		// selected-colour key so that the border rather than a fill shows selection; this global
		// UIManager change affects toggle buttons created later.
		Object cc = javax.swing.UIManager.get(strings[4]);
		if (cc instanceof ColorUIResource) {
			ColorUIResource c = (ColorUIResource) cc;
			javax.swing.UIManager.put(strings[1], c);
		}

		ImageIcon landscapeIcon = new ImageIcon(ButtonFactory.getImageDir() + strings[2]);
		final LandscapeAction landscapeAction = new LandscapeAction(this, Orientation.LANDSCAPE.toString(), landscapeIcon);
		landscapeButton = new JToggleButton(landscapeAction);
		landscapeButton.setBorder(isLandscape() ? selectedBorder : plainBorder);

		landscapeButton.setSelected(isLandscape());
		this.add(landscapeButton);
		group.add(landscapeButton);

		ImageIcon portraitIcon = new ImageIcon(ButtonFactory.getImageDir() + strings[3]);
		final PortraitAction portraitAction = new PortraitAction(this, Orientation.PORTRAIT.toString(), portraitIcon);
		portraitButton = new JToggleButton(portraitAction);
		portraitButton.setBorder(isLandscape() ? plainBorder : selectedBorder);

		portraitButton.setSelected(!isLandscape());
		this.add(portraitButton);
		group.add(portraitButton);
	}

	/**
	 * Sets the button borders from the orientation and, when the ribbon UI is active, also sets
	 * the ribbon radio buttons.
	 */
	private void refreshBorders() {
		if (orientation == Orientation.LANDSCAPE) {
			landscapeButton.setBorder(selectedBorder);
			portraitButton.setBorder(plainBorder);
			if (MainWindow.isRibbon()) {
				JFrameRibbonTest.ribbon.landscapeRadio.setSelected(true);
				JFrameRibbonTest.ribbon.portraitRadio.setSelected(false);
				if (EventRegistry.autoSync) {
					portraitButton.setBorder(selectedBorder);
					landscapeButton.setBorder(plainBorder);
					JFrameRibbonTest.ribbon.landscapeRadio.setSelected(false);
					JFrameRibbonTest.ribbon.portraitRadio.setSelected(true);
				}
			}
		} else {
			portraitButton.setBorder(selectedBorder);
			landscapeButton.setBorder(plainBorder);
			if (MainWindow.isRibbon()) {
				JFrameRibbonTest.ribbon.landscapeRadio.setSelected(false);
				JFrameRibbonTest.ribbon.portraitRadio.setSelected(true);
			}
		}
	}

	static Orientation getOrientationOf(OrientationToolBar toolBar) {
		return toolBar.orientation;
	}

	/**
	 * Changes only the field, so call refreshBordersOf afterwards to update the buttons.
	 */
	static void setOrientationOf(OrientationToolBar toolBar, Orientation orientation) {
		toolBar.orientation = orientation;
	}

	static void refreshBordersOf(OrientationToolBar toolBar) {
		toolBar.refreshBorders();
	}

	public boolean isLandscape() {
		return orientation == Orientation.LANDSCAPE;
	}

	@Override
	public void setOrientation(Orientation orientation) {
		this.orientation = orientation;
		refreshBorders();
	}

	@Override
	public void setCheckBoxSelected(boolean checked) {
		// setSelected fires an ItemEvent to CheckBoxListener only when the state actually changes.
		checkBox.setSelected(checked);
		if (MainWindow.isRibbon()) {
			JFrameRibbonTest.ribbon.autoSaveBox.setSelected(checked);
		}
	}

	private static final String[] strings = new String[] { "timeline.select", "ToggleButton.select", "landscape.png", "portrait.png", "ToggleButton.background", "timeline.showall" };
}
