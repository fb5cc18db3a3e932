package com.brabeza.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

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
  public void attachTo(BasePanel paramBasePanel)
  {
    super.attachTo(paramBasePanel);
    if ((paramBasePanel instanceof MenuPopupButton)) {
      JPanel localJPanel1 = new JPanel();
      localJPanel1.setMinimumSize(new Dimension(10, 20));
      localJPanel1.setOpaque(false);
      JPanel localJPanel2 = new JPanel();
      localJPanel2.setMinimumSize(new Dimension(10, 20));
      localJPanel2.setOpaque(false);
      JPanel localJPanel3 = new JPanel();
      localJPanel3.setMinimumSize(new Dimension(10, 20));
      localJPanel3.setOpaque(false);
      JPanel localJPanel4 = new JPanel();
      localJPanel4.setMinimumSize(new Dimension(10, 20));
      localJPanel4.setOpaque(false);
      ((MenuPopupButton)paramBasePanel).setPanels(localJPanel1, localJPanel2, localJPanel3, localJPanel4);
    }
  }
  
  public void refresh() {}
  
  public void clearList()
  {
    itemList.getSelectionModel().clearSelection();
    buttons.clear();
    itemList.setModel(new ButtonListModel(this));
  }
  
  public void addButton(String paramString, AbstractAction paramAbstractAction)
  {
    boolean bool2 = debug;
    for (Object localObject : buttons) {
      if (localObject.toString().equals(paramString)) {
        return;
      }
      if (bool2) {
        break;
      }
    }
    
    JButton localJButton = new ActionButton(this, paramAbstractAction);
    
    localJButton.setFont(JFrameRibbonTest.baseFont);
    localJButton.setText(paramString);
    
    localJButton.setContentAreaFilled(false);
    localJButton.setFocusPainted(false);
    localJButton.setFocusable(false);
    localJButton.setHorizontalAlignment(2);
    localJButton.setMargin(new Insets(0, 0, 0, 0));
    localJButton.setIcon(null);
    
    GridBagConstraints localGridBagConstraints = new GridBagConstraints();
    localGridBagConstraints.gridx = 0;
    localGridBagConstraints.fill = 2;
    localGridBagConstraints.weightx = 0.1D;
    
    buttons.add(localJButton);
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
    
    itemList.setFont(new Font(texts[0], 0, 14));
    itemList.setModel(new ItemListModel(this));
    itemList.addMouseListener(new ListMouseAdapter(this));
    listScroll.setViewportView(itemList);
    
    add(listScroll, texts[2]);
  }
  
  private void onButtonAction(ActionEvent paramActionEvent)
  {
    getFocusListener().focusLost(null);
  }
  
  private void onListClick(MouseEvent paramMouseEvent)
  {
    try {
      ((JButton)itemList.getSelectedValue()).getAction().actionPerformed(null);
    } catch (Exception localException) {}
  }
  
  static void dispatchButtonAction(ButtonListPanel paramButtonListPanel, ActionEvent paramActionEvent)
  {
    paramButtonListPanel.onButtonAction(paramActionEvent);
  }
  
  static void dispatchListClick(ButtonListPanel paramButtonListPanel, MouseEvent paramMouseEvent)
  {
    paramButtonListPanel.onListClick(paramMouseEvent);
  }
}
