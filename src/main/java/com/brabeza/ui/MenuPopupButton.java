package com.brabeza.ui;

import com.sun.awt.AWTUtilities;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.event.MouseEvent;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JWindow;
import javax.swing.SwingConstants;

/**
 * Ribbon button that opens a drop-down window holding its menu panels.
 */
public class MenuPopupButton extends BasePanel {

	boolean hovered;
	static JWindow popupWindow;
	static MenuPopupButton activePopup;
	static MenuPopupButton hoveredButton;
	private JLabel iconLabel;
	private JPanel headerPanel;
	private JPanel secondPanel;
	private JPanel firstPanel;
	private JPanel thirdPanel;
	private JPanel fourthPanel;
	private JPanel spacerPanel;
	private JPanel menuPanel;
	private JSeparator separator;
	private JLabel titleLabel;

	private void updateIcon() {
		String iconPath = ButtonFactory.getAltImageDir() + encodedStrings[5];
		titleLabel.setIcon(new ImageIcon(iconPath));
	}

	public MenuPopupButton() {
		initComponents();
		updateIcon();
		hovered = false;
		popupWindow = null;
		activePopup = null;
		hoveredButton = null;

		JFrameRibbonTest.applyFont(this);

		// widen the button by 10 pixels
		if (ButtonFactory.isWindowsHost()) {
			Dimension size = getPreferredSize();
			size.width += 10;
			setPreferredSize(size);
			if (!BasePanel.flag)
				return;
		}
		if (!Localizer.isDefaultLocale()) {
			Dimension size = getPreferredSize();
			size.width += 10;
			setPreferredSize(size);
		}
	}

	public MenuPopupButton(Icon icon, String name) {
		initComponents();

		titleLabel.setIcon(icon);
		titleLabel.setText(name);
		hovered = false;
		popupWindow = null;
		activePopup = null;
		hoveredButton = null;

		JFrameRibbonTest.applyFont(this);

		// widen the button by 10 pixels
		if (ButtonFactory.isWindowsHost()) {
			Dimension size = getPreferredSize();
			size.width += 10;
			setPreferredSize(size);
			if (!BasePanel.flag)
				return;
		}
		if (!Localizer.isDefaultLocale()) {
			Dimension size = getPreferredSize();
			size.width += 10;
			setPreferredSize(size);
		}
	}

	public void setPanels(JPanel leftPanel, JPanel centerPanel, JPanel rightPanel, JPanel bottomPanel) {
		firstPanel = leftPanel;
		secondPanel = centerPanel;
		thirdPanel = bottomPanel;
		fourthPanel = rightPanel;
	}

	public void showPopup(Point pos) {
		if (popupWindow != null && popupWindow.isVisible()) {
			MainWindow.timer.schedule(new FadeOutTask(popupWindow), 0, 5);
			if (this == activePopup) {
				return;
			}
		}
		popupWindow = null;

		final BasePanel selectedButton = createContent();
		selectedButton.setExpanded(true);
		JWindow window = new JWindow(JFrameRibbonTest.instance2);
		window.setFocusable(true);
		menuPanel.removeAll();
		menuPanel.add(selectedButton, encodedStrings[4]);
		if (firstPanel != null)
			menuPanel.add(firstPanel, encodedStrings[2]);
		if (secondPanel != null)
			menuPanel.add(secondPanel, encodedStrings[0]);
		if (thirdPanel != null)
			menuPanel.add(thirdPanel, encodedStrings[1]);
		if (fourthPanel != null)
			menuPanel.add(fourthPanel, encodedStrings[3]);
		window.setContentPane(menuPanel);
		window.pack();
		window.setLocation(pos.x, pos.y + getBounds().height + 1);
		FocusCloseHandler closer = new FocusCloseHandler(this, window);
		selectedButton.setCloseHandler(closer);
		window.addFocusListener(closer);
		popupWindow = window;
		activePopup = this;

		try {
			AWTUtilities.setWindowOpacity(window, 0.999f);
		} catch (Exception e) {

		}
		window.setVisible(true);
	}

	/**
	 * Paints the hover highlight of the header.
	 */
	public void paintHighlight(Graphics g) {
		if (!hovered) {
			super.paintComponent(g);
			return;
		}
		Rectangle clipRegion = g.getClipBounds();
		Rectangle componentBounds = headerPanel.getBounds();
		int width = componentBounds.width;
		int height = componentBounds.height;
		Graphics2D g2d = (Graphics2D) g;
		Paint oldPaint = g2d.getPaint();
		Color colorAtTop = Color.WHITE;
		Color colorAtBottom = new Color(226, 229, 233);

		g2d.setPaint(new GradientPaint(0, 0, colorAtTop, 0, height / 2,
				colorAtBottom));
		g2d.fillRect(0, 0, width, height);
		g2d.setPaint(oldPaint);
	}

	public void paintMenuBackground(Graphics g) {
		super.paintComponent(g);
		Rectangle clip = g.getClipBounds();
		Rectangle shadowBounds = menuPanel.getBounds();
		int w = shadowBounds.width;
		int h = shadowBounds.height;
		Graphics2D g2d = (Graphics2D) g;

		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);

		// outer border
		g2d.setPaint(Color.BLACK);
		float bx = 2f;
		float by = 2f;

		Stroke oldStroke = g2d.getStroke();
		g2d.setStroke(new BasicStroke(4f, BasicStroke.CAP_SQUARE,
				BasicStroke.JOIN_ROUND));

		Path2D.Float f = new Path2D.Float();
		f.moveTo(bx + 1, h - 2 - 1);
		f.lineTo(bx + 1, by);
		f.lineTo(w - bx - 2, by);
		f.lineTo(w - bx - 2, h - 2 - 1);
		f.closePath();
		g2d.draw(f);

		// inner border
		g2d.setPaint(Color.WHITE);

		f.reset();
		f.moveTo(bx + 1, h - 2 - 1);
		f.lineTo(bx + 1, by);
		f.lineTo(w - bx - 2, by);
		f.lineTo(w - bx - 2, h - 2 - 1);
		f.closePath();
		g2d.draw(f);

		// background
		Color colorAtTop = Color.WHITE;
		Color colorAtBottom = new Color(234, 237, 241);
		g2d.setPaint(new GradientPaint(0f, 0f, colorAtTop, 0f, h - 1,
				colorAtBottom));
		g2d.fill(new Rectangle2D.Double(bx + 2.5f, by + 2f, w
				- bx * 2 - 1f - 3f - 1f, h - 2 - 1f - 4f));
		g2d.setStroke(oldStroke);
	}

	private void initComponents() {
		menuPanel = new PopupMenuPanel(this);
		firstPanel = new JPanel();
		secondPanel = new JPanel();
		thirdPanel = new JPanel();
		fourthPanel = new JPanel();
		spacerPanel = new JPanel();
		headerPanel = new ButtonHeaderPanel(this);
		titleLabel = new JLabel();
		iconLabel = new JLabel();
		separator = new JSeparator();
		menuPanel.setBackground(new Color(255, 255, 255));
		menuPanel.setLayout(new BorderLayout());
		firstPanel.setMinimumSize(new Dimension(10, 20));
		firstPanel.setOpaque(false);
		menuPanel.add(firstPanel, encodedStrings[2]);
		secondPanel.setMinimumSize(new Dimension(10, 20));
		secondPanel.setOpaque(false);
		menuPanel.add(secondPanel, encodedStrings[0]);
		thirdPanel.setMinimumSize(new Dimension(10, 20));
		thirdPanel.setOpaque(false);
		thirdPanel.setRequestFocusEnabled(false);
		menuPanel.add(thirdPanel, encodedStrings[1]);
		fourthPanel.setMinimumSize(new Dimension(10, 20));
		fourthPanel.setOpaque(false);
		spacerPanel.setMinimumSize(new Dimension(10, 20));
		spacerPanel.setOpaque(false);
		fourthPanel.add(spacerPanel);
		menuPanel.add(fourthPanel, encodedStrings[3]);
		setBorder(BorderFactory.createEmptyBorder(2, 1, 1, 1));
		setOpaque(false);
		setPreferredSize(new Dimension(51, 84));
		addMouseListener(new MenuButtonMouseListener(this));
		setLayout(new BorderLayout());
		headerPanel.setOpaque(false);
		headerPanel.setLayout(new BorderLayout());
		titleLabel.setFont(new Font(encodedStrings[8], 1, 14));
		titleLabel.setForeground(new Color(102, 109, 124));
		titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
		titleLabel.setIcon(new ImageIcon(encodedStrings[6]));
		titleLabel.setText(encodedStrings[9]);
		titleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		titleLabel.setVerticalTextPosition(SwingConstants.BOTTOM);
		headerPanel.add(titleLabel, encodedStrings[2]);

		iconLabel.setHorizontalAlignment(SwingConstants.CENTER);
		iconLabel.setIcon(new ImageIcon(encodedStrings[7]));
		iconLabel.setVerticalAlignment(SwingConstants.TOP);
		headerPanel.add(iconLabel, encodedStrings[4]);
		add(headerPanel, encodedStrings[4]);
		separator.setOrientation(SwingConstants.VERTICAL);
		add(separator, encodedStrings[3]);
	}

	private void onMouseEntered(MouseEvent evt) {
		hovered = true;
		hoveredButton = this;
		repaint();
	}

	private void onMouseExited(MouseEvent evt) {
		hovered = false;
		hoveredButton = null;
		getParent().repaint();
	}

	private void onMouseClicked(MouseEvent evt) {
		showPopup(getLocationOnScreen());
	}

	static void forwardMouseEntered(MenuPopupButton button, MouseEvent evt) {
		button.onMouseEntered(evt);
	}

	static void forwardMouseExited(MenuPopupButton button, MouseEvent evt) {
		button.onMouseExited(evt);
	}

	static void forwardMouseClicked(MenuPopupButton button, MouseEvent evt) {
		button.onMouseClicked(evt);
	}

	private static final String encodedStrings[];

	// XOR-decodes the string table
	static {
		String strs[] = new String[10];
		String cool[] = strs;
		int index = 0;
		String current = "}\u000e\u0007a";
		int next = -1;
		decoding: do {
			int preindex = next;
			char schar[] = current.toCharArray();
			int count = schar.length;
			int i = 0;
			boolean flag = count == 1;
			do {
				if (flag) {
					char c;
					int key;
					do {
						c = schar[i];
						switch (i % 5) {
						case 0:
							key = 42;
							break;

						case 1:
							key = 107;
							break;

						case 2:
							key = 116;
							break;

						case 3:
							key = 21;
							break;

						default:
							key = 126;
							break;
						}
						schar[i] = (char) (c ^ key);
						i++;
					} while (count == 0);
					flag = false;
				}
				// all characters decoded
				if (count <= i) {
					String result = new String(schar).intern();
					switch (preindex) {
					default:
						cool[index] = result;
						cool = strs;
						index = 1;
						current = "y\u0004\u0001a\u0016";
						next = 0;
						continue decoding;

					case 0:
						cool[index] = result;
						cool = strs;
						index = 2;
						current = "d\u0004\u0006a\u0016";
						next = 1;
						continue decoding;

					case 1:
						cool[index] = result;
						cool = strs;
						index = 3;
						current = "o\n\u0007a";
						next = 2;
						continue decoding;

					case 2:
						cool[index] = result;
						cool = strs;
						index = 4;
						current = "i\u000e\u001aa\u001bX";
						next = 3;
						continue decoding;

					case 3:
						cool[index] = result;
						cool = strs;
						index = 5;
						current = "";
						next = 4;
						continue decoding;

					case 4:
						cool[index] = result;
						cool = strs;
						index = 6;
						current = "";
						next = 5;
						continue decoding;

					case 5:
						cool[index] = result;
						cool = strs;
						index = 7;
						current = "";
						next = 6;
						continue decoding;

					case 6:
						cool[index] = result;
						cool = strs;
						index = 8;
						current = "";
						next = 7;
						continue decoding;

					case 7:
						cool[index] = result;
						cool = strs;
						index = 9;
						current = "";
						next = 8;
						continue decoding;

					case 8:
						cool[index] = result;
						break decoding;
					}
				}
				flag = true;
			} while (true);
		} while (true);
		encodedStrings = strs;
	}
}
