package com.brabeza.ui;

import com.brabeza.Account;
import com.brabeza.spv.data.shadowData.Annotation;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Allows to create and edit an {@link Annotation} that can be applied
 * to an {@link Account}.
 */
public class AnnotationDialog extends JDialog implements ActionListener {
  private static AnnotationDialog instance;
  
  private static JPanel contentPanel;
  private static JComboBox categoryCombo;
  private static JTextArea commentArea;
  
  private static final int DISMISS = 2;
  private static final int OK = 1;
  private static final int DELETE = 3;
  
  public static int result = DISMISS;
  
  private static ImageIcon[] icons;
  private static final String[] iconNames;
  
  private Account target;
  
  private Annotation annotation;
  
  private JButton deleteButton;
  
  public AnnotationDialog() throws HeadlessException {
    super(MainWindow.instance);
    
    setModal(true);
    setResizable(false);
    buildUi();
    getContentPane().add(contentPanel, strings[3]);
    pack();
    setSize((int) getSize().getWidth() + 25, (int) getSize().getHeight());
    setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
  }
  
  private void buildUi() {
    contentPanel = new JPanel();

    contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
    contentPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

    // Selection of category, maybe accompanied with an icon
    JLabel catPrompt = new JLabel(Localizer.getMessage(strings[7])+"");

    catPrompt.setAlignmentX(Component.LEFT_ALIGNMENT);
    if (categoryCombo == null) {
      createCategoryCombo();
    }

    categoryCombo.setAlignmentX(Component.LEFT_ALIGNMENT);
    
    JPanel catPanel = new JPanel();

    catPanel.setLayout(new BoxLayout(catPanel, BoxLayout.LINE_AXIS));
    catPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

    catPanel.add(catPrompt);
    catPanel.add(Box.createHorizontalStrut(10));
    catPanel.add(categoryCombo);

    catPanel.add(Box.createHorizontalGlue());

    // Tie together label and combo
    contentPanel.add(Box.createVerticalStrut(10));
    contentPanel.add(catPanel);
    contentPanel.add(Box.createVerticalStrut(10));
    
    // Allow for free format comment
    if (commentArea == null) {
      commentArea = new JTextArea(5, 40);
    }

    JLabel commentPrompt = new JLabel(Localizer.getMessage(strings[9]));

    commentPrompt.setAlignmentX(Component.LEFT_ALIGNMENT);
    
    JScrollPane commentScroll = new JScrollPane(commentArea);

    commentScroll.setAlignmentX(Component.LEFT_ALIGNMENT);
    
    JPanel commentPanel = new JPanel();

    commentPanel.setLayout(new BoxLayout(commentPanel, BoxLayout.Y_AXIS));
    commentPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
    
    commentPanel.add(commentPrompt);
    commentPanel.add(Box.createVerticalStrut(5));
    commentPanel.add(commentScroll);
    
    contentPanel.add(commentPanel);
    contentPanel.add(Box.createVerticalStrut(10));

    // Set up controls to dismiss the dialog in response
    JButton cancel = ButtonFactory.createButton(Localizer.getMessage(strings[1]), this);
    JButton ok = ButtonFactory.createButton(Localizer.getMessage(strings[2]), this);

    deleteButton = ButtonFactory.createButton(Localizer.getMessage(strings[0]), this);

    JPanel bP = new JPanel();

    bP.setLayout(new BoxLayout(bP, BoxLayout.LINE_AXIS));
    bP.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));

    bP.add(Box.createHorizontalGlue());
    bP.add(ok);
    bP.add(Box.createRigidArea(new Dimension(10, 0)));
    bP.add(deleteButton);
    bP.add(Box.createRigidArea(new Dimension(10, 0)));
    bP.add(cancel);
    bP.add(Box.createHorizontalGlue());

    // Assemble the final UI
    Container c = getContentPane();

    c.add(contentPanel, strings[6]);
    c.add(bP, strings[8]);

    // The OK button is also the default button.
    getRootPane().setDefaultButton(ok);
  }
  
  private static void createCategoryCombo() {
    categoryCombo = new JComboBox();

    Dimension dim = new Dimension(50, 20);

    categoryCombo.setSize(dim);
    categoryCombo.setPreferredSize(dim);
    categoryCombo.setMaximumSize(dim);

    CategoryRenderer rend = new CategoryRenderer();

    rend.setMaximumSize(dim);
    rend.setSize(dim);
    rend.setPreferredSize(dim);
    categoryCombo.setRenderer(rend);
    loadIcons();
  }

  private static void loadIcons() {
    final boolean flag = Flags.flag;

    String subDirectory = ButtonFactory.getSubImageDir();
    
    icons = new ImageIcon[iconNames.length];
    int i = 0;
    for (String location : iconNames) {
      ImageIcon icon = new ImageIcon(subDirectory + location);

      icons[i++] = icon;
      // Since the default toString() implementation of a comboBox is adequate
      // already, we don't subclass, but add the icon names as the usual string
      // elements.
      categoryCombo.addItem(location);
      
      if (flag)
        break;
    }
  }
  
  public static void show(Account target, Annotation a) {
    if (instance == null) {
      instance = new AnnotationDialog();
    }
    
    instance.setTarget(target);
    instance.bindAnnotation(a);
    
    final Frame frame = JOptionPane.getFrameForComponent(MainWindow.instance);

    instance.setLocationRelativeTo(frame);
    result = DISMISS;
    instance.setVisible(true);
  }
  
  private void setTarget(Account target) {
    this.target = target;
  }
  
  private void bindAnnotation(Annotation annotation) {
    final boolean flag = Flags.flag;

    this.annotation = annotation;
    
    final String text = annotation == null ? Localizer.getMessage(strings[5])
        : Localizer.getMessage(strings[4]);
    
    setTitle(text);
    
    if(annotation != null) {
      /* Search the correct icon and bind it to the combo */
      for(int i = 0; i < categoryCombo.getItemCount(); ++i) {
        if(categoryCombo.getItemAt(i).equals(annotation.getIconName())) {
          categoryCombo.setSelectedIndex(i);
        }
        if(flag)
          break;
      }
      
      /* set the corresponding comment */
      commentArea.setText(annotation.getComment());
      
      deleteButton.setEnabled(true);
      
      if(!flag)
        return;
    }
    
    categoryCombo.setSelectedIndex(0);
    
    commentArea.setText("");
    
    deleteButton.setEnabled(false);
  }
  
  public static long getAnnotationId() {
    return instance.annotation == null ? 0L : instance.annotation.getId();
  }
  
  public static String getSelectedCategory() {
    return categoryCombo.getSelectedItem().toString();
  }
  
  public static String getCommentText() {
    return commentArea.getText();
  }
  
  @Override
  public void actionPerformed(ActionEvent ae) {
    final boolean flag = Flags.flag;
    final String actionCommand = ae.getActionCommand();

    if (actionCommand.equals(Localizer.getMessage(strings[1]))) {
      result = DISMISS;
      
      if(!flag) {
        setVisible(false);
        return;
      }
    }
    
    if (actionCommand.equals(Localizer.getMessage(strings[2]))) {
      result = OK;
      
      if(!flag) {
        setVisible(false);
        return;
      }
    }
    
    if (actionCommand.equals(Localizer.getMessage(strings[0]))) {
      result = DELETE;
    }
    
    setVisible(false);
  }
  
  public static ImageIcon findIcon(String name) {
    final boolean flag = Flags.flag;
    
    if(icons == null) {
      createCategoryCombo();
    }
    
    int i = 0;
    
    for(String icon: iconNames) {
      if(icon.equalsIgnoreCase(name)) {
        return icons[i];
      }
      ++i;
      
      if(flag)
        break;
    }
    
    return null;
  }
  
  static ImageIcon[] getIcons() {
    return icons;
  }
  
  static JComboBox getCategoryCombo() {
    return categoryCombo;
  }

  /* Masks single-character constants before they are decoded. */
  private static char[] prepare(String s) {
    char[] chars = s.toCharArray();
    if (chars.length < 2) {
      chars[0] ^= 0x7c;
    }
    return chars;
  }

  /* Decodes an obfuscated string constant. */
  private static String decode(char[] chars) {
    for (int i = 0; i < chars.length; i++) {
      char c = chars[i];

      switch (i % 5) {
        case 0:
          chars[i] = (char) (c ^ 0x4f);
          break;
        case 1:
          chars[i] = (char) (c ^ 0x18);
          break;
        case 2:
          chars[i] = (char) (c ^ 0x6b);
          break;
        case 3:
          chars[i] = (char) (c ^ 0x57);
          break;
        default:
          chars[i] = (char) (c ^ 0x7c);
          break;
      }
    }
    return new String(chars).intern();
  }

  private static final String[] strings;
  static {
    strings = new String[] {
      decode(prepare(".v\u00058\u0008.l\u00028\u0012a|\u000e;\u0019;}")),
      decode(prepare(".v\u00058\u0008.l\u00028\u0012a{\n9\u001f*t")),
      decode(prepare(".v\u00058\u0008.l\u00028\u0012aw\u0000")),
      decode(prepare("\u000c}\u0005#\u0019=")),
      decode(prepare(".v\u00058\u0008.l\u00028\u0012al\u0002#\u0010*6\u000e3\u0015;")),
      decode(prepare(".v\u00058\u0008.l\u00028\u0012al\u0002#\u0010*6\u00052\u000b")),
      decode(prepare("\u000c}\u0005#\u0019=")),
      decode(prepare(".v\u00058\u0008.l\u00028\u0012a{\n#\u0019(w\u0019.")),
      decode(prepare("\u001cw\u001e#\u0014")),
      decode(prepare(".v\u00058\u0008.l\u00028\u0012a{\u0004:\u0011*v\u001f"))
    };

    iconNames = new String[] {
      decode(prepare("!w\u001f2R?v\u000c")),
      decode(prepare("&v\r8R?v\u000c")),
      decode(prepare("8y\u00199\u0015!\u007fE'\u0012(")),
      decode(prepare("*j\u00198\u000eah\u00050")),
      decode(prepare(">m\u000e$\u0008&w\u0005y\u000c!\u007f")),
      decode(prepare(" sE'\u0012(")),
      decode(prepare(")t\n0#=}\u000fy\u000c!\u007f")),
      decode(prepare(")t\n0# j\n9\u001b*6\u001b9\u001b")),
      decode(prepare(")t\n0#6}\u0007;\u001386\u001b9\u001b")),
      decode(prepare(")t\n0#(j\u000e2\u0012ah\u00050")),
      decode(prepare(")t\n0#-t\u001e2R?v\u000c")),
      decode(prepare(")t\n0#?m\u0019'\u0010*6\u001b9\u001b")),
      decode(prepare("<l\n%R?v\u000c")),
      decode(prepare(",t\u00044\u0017ah\u00050")),
      decode(prepare(",y\u00072\u0012+y\u0019y\u000c!\u007f")),
      decode(prepare("\"w\u00052\u0005ah\u00050")),
      decode(prepare("?}\u0019$\u0013!6\u001b9\u001b")),
      decode(prepare("+w\u0008\"\u0011*v\u001fy\u000c!\u007f")),
      decode(prepare("#q\u0005<R?v\u000c")),
      decode(prepare("#w\u0008<R?v\u000c")),
      decode(prepare("-m\u000cy\u000c!\u007f")),
      decode(prepare("&|\u000e6R?v\u000c")),
      decode(prepare("?p\u00049\u0019ah\u00050")),
      decode(prepare("\"y\u0002;R?v\u000c"))
    };
  }
}
