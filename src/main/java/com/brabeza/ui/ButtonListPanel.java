package com.brabeza.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

public class ButtonListPanel
  extends BasePanel
{
  ArrayList buttons;
  private JButton actionButton;
  private JList itemList;
  private JPanel headerPanel;
  private JScrollPane listScroll;
  private static final String[] texts;
  
  // Decodes the rolling-XOR text constants.
  static
  {
    String[] encoded = { "", "[d\u000fCl", "Vn\u0013Cag", "Vg\u0012Da" };
    String[] arr = new String[4];
    for (int n = 0; n < encoded.length; n++) {
      char[] chars = encoded[n].toCharArray();
      int i = 0;
      while (i < chars.length) {
        int key;
        switch (i % 5)
        {
        case 0:
          key = 21;
          break;
        case 1:
          key = 11;
          break;
        case 2:
          key = 125;
          break;
        case 3:
          key = 55;
          break;
        default:
          key = 4;
          break;
        }
        chars[i] = ((char)(chars[i] ^ key));
        i++;
      }
      arr[n] = new String(chars).intern();
    }
    texts = arr;
  }
  
  public ButtonListPanel()
  {
    initComponents();
    

    JFrameRibbonTest.applyFontSize(this, 12);
    setActive(false);
    buttons = new ArrayList();
    clearList();
  }
  
  @Override
  public void attachTo(BasePanel host)
  {
    super.attachTo(host);
    if ((host instanceof MenuPopupButton)) {
      JPanel leftPanel = new JPanel();
      leftPanel.setMinimumSize(new Dimension(10, 20));
      leftPanel.setOpaque(false);
      JPanel centerPanel = new JPanel();
      centerPanel.setMinimumSize(new Dimension(10, 20));
      centerPanel.setOpaque(false);
      JPanel rightPanel = new JPanel();
      rightPanel.setMinimumSize(new Dimension(10, 20));
      rightPanel.setOpaque(false);
      JPanel bottomPanel = new JPanel();
      bottomPanel.setMinimumSize(new Dimension(10, 20));
      bottomPanel.setOpaque(false);
      ((MenuPopupButton)host).setPanels(leftPanel, centerPanel, rightPanel, bottomPanel);
    }
  }
  
  public void refresh() {}
  
  public void clearList()
  {
    itemList.getSelectionModel().clearSelection();
    buttons.clear();
    itemList.setModel(new ButtonListModel(this));
  }
  
  public void addButton(String text, AbstractAction action)
  {
    boolean debugMode = debug;
    for (Object existing : buttons) {
      if (existing.toString().equals(text)) {
        return;
      }
      if (debugMode) {
        break;
      }
    }
    
    JButton button = new ActionButton(this, action);
    
    button.setFont(JFrameRibbonTest.baseFont);
    button.setText(text);
    
    button.setContentAreaFilled(false);
    button.setFocusPainted(false);
    button.setFocusable(false);
    button.setHorizontalAlignment(SwingConstants.LEFT);
    button.setMargin(new Insets(0, 0, 0, 0));
    button.setIcon(null);
    
    buttons.add(button);
    itemList.repaint();
  }
  
  private void initComponents()
  {
    headerPanel = new JPanel();
    actionButton = new JButton();
    listScroll = new JScrollPane();
    itemList = new JList();
    
    setMaximumSize(new Dimension(57, 26));
    setMinimumSize(new Dimension(57, 26));
    setOpaque(false);
    setPreferredSize(new Dimension(200, 200));
    setLayout(new BorderLayout());
    
    headerPanel.setPreferredSize(new Dimension(10, 30));
    
    actionButton.setText(texts[3]);
    actionButton.addActionListener(new ButtonClickHandler(this));
    headerPanel.add(actionButton);
    add(headerPanel, texts[1]);
    
    itemList.setFont(new Font(texts[0], Font.PLAIN, 14));
    itemList.setModel(new ItemListModel(this));
    itemList.addMouseListener(new ListMouseAdapter(this));
    listScroll.setViewportView(itemList);
    
    add(listScroll, texts[2]);
  }
  
  private void onButtonAction(ActionEvent event)
  {
    getFocusListener().focusLost(null);
  }
  
  private void onListClick(MouseEvent event)
  {
    try {
      ((JButton)itemList.getSelectedValue()).getAction().actionPerformed(null);
    } catch (Exception ignored) {}
  }
  
  static void dispatchButtonAction(ButtonListPanel panel, ActionEvent event)
  {
    panel.onButtonAction(event);
  }
  
  static void dispatchListClick(ButtonListPanel panel, MouseEvent event)
  {
    panel.onListClick(event);
  }
}
