/*
 * Static helpers for Swing layout, file paths, look-and-feel and font setup, license-step
 * selection and opening targets through a platform-specific opener, plus a Listener whose onChange
 * updates static feature state. Most paths and property names come from the strings table, which
 * the static initializer at the end of the class fills by passing each encoded entry through
 * toXorChars and then decodeString. initLookAndFeel sets the default locale and fontScale and
 * fills supportedLocales, so it must run before isSupportedLocale, applyFonts and any scaled
 * spacing are used. getFont returns null until applyFonts has run, and feature checks reflect only
 * the last Command passed to onChange.
 */
package com.brabeza.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

import com.brabeza.Command;
import com.brabeza.SaveException;

/**
 * Holds various utility methods used across the application.
 */

public class ButtonFactory implements Listener {
  public static final Color backgroundColor = Color.lightGray;
  public static final Color accentColor = Color.blue;

  /**
   * The currently-displayed Font.
   */
  private static Font currentFont = null;
  /**
   * Factor by which some UI sizes are scaled.
   */
  private static float fontScale = 1.0f;

  /**
   * Built directly by decodeString rather than read from strings, because field initializers run
   * in textual order and strings is only filled by the static block further down; getHelpPath
   * appends this after the user path.
   */
  private static final String appDirSuffix = decodeString(toXorChars("\004\002@4")) + Localizer.systemProperty;
  /**
   * Filled by initLookAndFeel and only read by isSupportedLocale; each call to initLookAndFeel
   * appends all six locales again, which does not change what contains reports.
   */
  private static Vector<Locale> supportedLocales = new Vector<Locale>();
  /**
   * Feature ids that are disallowed: isFeatureAllowed returns false for any id in this list, so an
   * empty list allows every feature.
   */
  private static ArrayList<Integer> featureIds = new ArrayList<Integer>();
  private static boolean featureFlag = false;
  private static boolean verbose = false;

  /**
   * Callers multiply sizes by this directly or through scale; it stays 1.0 unless initLookAndFeel
   * takes its non-zero property-flag branch.
   */
  public static float getFontScale() {
    return fontScale;
  }

  /**
   * Changes the scaling factor for adjusting UI elements.
   *
   * @param fontScale the new scaling factor
   */
  protected static void setFontScale(float fontScale) {
    ButtonFactory.fontScale = fontScale;
  }

  /**
   * Scale a size value by the current font-scale factor.
   *
   * @param n the number to scale
   *
   * @return the scaled number
   */
  public static float scale(float n) {
    // For example, after initLookAndFeel sets the factor to 1.2, scale(10) gives 12.
    return n * fontScale;
  }

  /**
   * Returns everything before the last Localizer.systemProperty separator, with that separator
   * appended when appendSeperator is true.
   */
  public static String parentPath(String path, boolean appendSeperator) {
    try {
      // When no separator is present, i is -1 and substring throws; the catch then lets the method
      // return the empty string.
      int i = path.lastIndexOf(Localizer.systemProperty);

      return path.substring(0, i) + (appendSeperator ? Localizer.systemProperty : "");

    }
    catch (Exception e) {
    }

    return "";
  }

  public static String baseName(String path) {
    String ret;
    // Finds the last separator so the name after it can be taken; a path with no separator yields
    // the empty string.
    int i = path.lastIndexOf(Localizer.systemProperty);

    if (i > -1) {
      ret = path.substring(i + 1, path.length());
      while (ret.endsWith("")) {
        ret = ret.substring(0, ret.length() - 1);
      }

      return ret;
    }

    return "";
  }

  public static JButton createButton(String caption, ActionListener listener) {
    JButton b = new JButton(caption);
    // Setting the action command to the caption lets one listener shared by several buttons tell
    // them apart by caption.
    b.setActionCommand(caption);
    b.addActionListener(listener);
    return b;
  }

  /**
   * Provide common horizontal space.
   *
   * @return a gap as a <code>Component</code>
   */
  public static Component smallHorizontalGap() {
    return horizontalSpacer(5);
  }

  public static Component horizontalSpacer(int width) {
    return Box.createRigidArea(new Dimension(width, 0));
  }

  /**
   * Provide common vertical space.
   *
   * @return a gap as a <code>Component</code>
   */
  public static Component verticalGap() {
    // Unlike smallHorizontalGap, this height follows the font scale: 10 at scale 1.0, 12 at scale
    // 1.2.
    return verticalSpacer((int)ButtonFactory.scale(10));
  }

  public static Component verticalSpacer(int height) {
    return Box.createRigidArea(new Dimension(0, height));
  }

  /**
   * All image and data directories hang off MainWindow.getLastPath, so they change whenever that
   * path changes.
   */
  public static String getImageDir() {
    return MainWindow.getLastPath() + strings[94];
  }

  public static String getAltImageDir() {
    return MainWindow.getLastPath() + strings[67];
  }

  public static String getSubImageDir() {
    return getImageDir() + strings[87];
  }

  public static String getDataDir() {
    return MainWindow.getLastPath() + strings[92];
  }

  /**
   * Build the help file path.
   *
   * @return help file path
   */
  public static String getHelpPath() {
    // The result joins a prefix, the value of a system property, the app directory suffix, a
    // language folder chosen from the default locale, and a fixed folder name.
    String sep;
    String user = System.getProperty(strings[9]);
    // Language folder used when the default locale matches none of the three groups tested below.
    String lang = strings[6];
    Locale locale = Locale.getDefault();

    if (locale.equals(LocaleConstants.PRIMARY) || locale.equals(LocaleConstants.PRIMARY_ALT) || locale.equals(LocaleConstants.PRIMARY_REGION)) {
      lang = strings[11];
    }
    else if (locale.equals(LocaleConstants.SECONDARY) || locale.equals(LocaleConstants.SECONDARY_ALT)) {
      lang = strings[10];
    }
    else if (locale.equals(LocaleConstants.TERTIARY)) {
      lang = strings[5];
    }

    // Avoids a doubled separator when the property value already ends with one.
    if (user.endsWith(Localizer.systemProperty)) {
      sep = "";
    }
    else {
      sep = Localizer.systemProperty;
    }

    sep += appDirSuffix;

    return strings[8] + user + sep + lang + Localizer.systemProperty + strings[7] + Localizer.systemProperty;
  }

  public static String getConfigFilePath() {
    // The config file is searched for first in the configured data directory and then in a
    // directory derived from a system property.
    DataDirectory dataDir = new DataDirectory(Settings.getDataRoot(), Settings.getDataFolder());
    String path = dataDir.getPath() + File.separator + strings[86];

    // check the data directory first.
    File f = new File(path);

    if (f.exists()) {
      Messages.info(strings[85]);
      return f.getPath();
    }

    // fall back to the directory named by a system property.
    path = System.getProperty(strings[81])
           + File.separator +
           strings[82]
           +
           File.separator +
           strings[86];

    f = new File(path);
    // A missing fallback file is logged as an error, but its path is still returned, so callers
    // must check existence themselves.
    if (!f.exists()) {
      Messages.error(strings[84] + path);

      // When Localizer.state is 0, a missing file returns here without the info message below.
      if (Localizer.state == 0) {
        return path;
      }
    }

    Messages.info(strings[83]);

    return path;
  }

  public static String getLicenseFilePath() {
    return getDataDir() + strings[0];
  }

  public static String getLogFilePath() {
    return getDataDir() + strings[68];
  }

  public static String getUpdateFilePath() {
    return getDataDir() + strings[1];
  }

  public static String getKeyFilePath() {
    return getDataDir() + strings[2];
  }

  public static boolean hasLicenseFile() {
    try {
      // The reader is opened only to test readability and closed at once; any failure, such as a
      // missing file, makes the method return false.
      new FileReader(getLicenseFilePath()).close();
      return true;
    }
    catch (Exception e) {
    }
    return false;
  }

  public static boolean hasKeyFile() {
    try {
      new FileReader(getKeyFilePath()).close();
      return true;
    }
    catch (Exception e) {
    }
    return false;
  }

  public static boolean hasLogFile() {
    try {
      new FileReader(getLogFilePath()).close();
      return true;
    }
    catch (Exception e) {
    }
    return false;
  }

  public static boolean hasUpdateFile() {
    try {
      new FileReader(getUpdateFilePath()).close();
      return true;
    }
    catch (Exception e) {
    }
    return false;
  }

  public static boolean isFeatureAllowed(int featureId) {
    // Autoboxing lets contains compare by value, so an id reported by the last command is denied.
    return !featureIds.contains(featureId);
  }

  public static boolean hasFeatureFlag() {
    return featureFlag;
  }

  /**
   * Updates the feature settings from the given command.
   *
   * @param command the command, or null to reset
   */
  @Override
  public void onChange(Command command) {
    // Clearing first means that with a null command the state resets to no blocked features and a
    // false flag.
    featureIds.clear();
    featureFlag = false;

    if (command != null) {
      // The list reference is replaced by the command's own list rather than copied into the
      // existing one.
      featureIds = command.getFeatureIds();
      featureFlag = command.getFeatureFlag();
    }
  }

  public static void saveFile() {
    JFileChooser chooser = new JFileChooser();

    // The filter both restricts the dialog and supplies the extension appended when the chosen
    // name lacks it.
    ExtensionFileFilter filter = new DescribedOption();

    String path = Settings.getPreferences().getLastDirectory();
    // Starts the chooser in the last remembered directory when one is stored; otherwise the
    // chooser keeps its default.
    if ((path != null) && (path.length() > 0)) {
      File d = new File(path);
      chooser.setCurrentDirectory(d);
    }

    chooser.setFileFilter(filter);
    int returnVal = chooser.showSaveDialog(null);

    if (returnVal == JFileChooser.APPROVE_OPTION) {
      path = chooser.getSelectedFile().getAbsolutePath();
      Settings.getPreferences().setLastDirectory(chooser.getSelectedFile().getPath());

      // For example, a name typed without the filter's extension gets getPrimaryExtension appended
      // before saving.
      if (!filter.matchesExtension(path)) {
        path += filter.getPrimaryExtension();
      }

      // Nothing is saved, and no message is shown, when no project is open.
      if (MainWindow.getProject() != null) {
        MainWindow.beginBusy();

        try {
          MainWindow.beginBusy();
          MainWindow.getProject().save(path);

          Messages.showAlert(Localizer.getMessage(strings[70]) + path);
        }
        catch (SaveException e) {
          // A SaveException is reported through a message dialog; endBusy below still runs after
          // either outcome.
          Messages.showMessage(30, Localizer.getMessage(strings[69]));
        }

        MainWindow.endBusy(true);
      }
    }
  }

  public static String encodeSpaces(String value) {

    StringBuffer v = new StringBuffer();
    int l = value.length();
    for (int i = 0; (i < l); i++) {
      char c = value.charAt(i);

      if (c == ' ') {
        // Each space becomes the replacement text held in strings[91]; other characters pass
        // through unchanged.
        v.append(strings[91]);

        if (Localizer.state != 0) {
          v.append(c);
        }
      }
      else {
        v.append(c);
      }

      // When Localizer.state is non-zero, the loop stops after the first character, so only that
      // character is processed.
      if (Localizer.state != 0) {
        break;
      }
    }

    return v.toString();
  }

  public static boolean validate(String message, String path) {
    boolean ret = false;

    PlatformDetector pd = new PlatformDetector();
    // The platform ordinal is mapped to a case number; a platform mapped to no listed case leaves
    // ret false.
    switch (PlatformOrdinalMap.ordinals[pd.getPlatform().ordinal()]) {

      case 1:
      case 2:
        ret = new FileOpener().openPath(message, path);

        // When Localizer.state is non-zero, control falls through to the next opener, and the last
        // opener tried sets the result.
        if (Localizer.state == 0) {
          break;
        }
      case 3:
        ret = new ReflectiveInvoker().invoke(message);
        if (Localizer.state == 0) {
          break;
        }
      case 4:
      case 5:
        ret = new UnixLinkOpener().open(message);
        break;

    }

    return ret;
  }

  public static boolean checkValue(String message) {
    return validateWithFallback(message, "");
  }

  /**
   * Tries the message as given, then again with the prefix in strings[65], and shows a dialog only
   * if both attempts fail.
   */
  public static boolean validateWithFallback(String message, String path) {
    boolean ret = validate(message, path);

    if ((!ret)) {
      ret = validate(strings[65] + message, path);
    }

    if (!ret) {
      Messages.showDialog(20, strings[66]);
    }

    return ret;
  }

  /**
   * Picks the setup step from the license state: 4 when forced, 1 when no license text is
   * available, 2 when invalid, 3 when a warning is due, 7 when a new key is needed; a valid
   * license needing no new key returns true without any dialog.
   */
  static boolean checkLicense(boolean forceLicense, int level, boolean run, String path) {
    // number of the setup step shown by SetupDialogs.runSetupStep
    int step = 1;
    if (forceLicense) {
      step = 4;
    }
    else if (((path == null) || (path.length() == 0))
             && (!LicenseFileUtil.isPresent(getConfigFilePath()))) {
      step = 1;
    }
    else {
      // An empty path means the license text is read from the config file; a read failure leaves
      // the empty string, which is then checked by isValid.
      if ((path == null) || (path.length() == 0)) {
        try {
          path = LicenseFileUtil.readContents(getConfigFilePath());
        }
        catch (Exception e) {
          path = "";
        }
      }

      if (!LicenseFileUtil.isValid(path, level)) {
        step = 2;
      }
      else if (LicenseFileUtil.needsWarning(path)) {
        step = 3;
      }
      else if (!LicenseFileUtil.needsNewKey(path)) {
        return true;
      }
      else {
        step = 7;
      }
    }

    // With run false the step is computed but not shown, and any case other than a fully valid
    // license returns false.
    if (!run) {
      return false;
    }

    return SetupDialogs.runSetupStep(step);
  }

  public static int getPropertyFlag() {
    // Returns 0 when the named system property is a single backslash and 1 otherwise;
    // initLookAndFeel branches on this value.
    return System.getProperty(strings[93]).equals("\\") ? 0 : 1;
  }

  public static boolean isWindowsHost() {
    return System.getProperty(strings[80]).toLowerCase().contains(strings[79]);
  }

  public static boolean isSystemLookAndFeel() {
    // True only when isWindowsHost holds and the installed look and feel is the platform's system
    // look and feel class.
    return isWindowsHost()
           &&
           (UIManager.getSystemLookAndFeelClassName().equals(UIManager.getLookAndFeel().getClass().getName()));
  }

  /**
   * Read a short file and return its trimmed contents.
   *
   * @return file contents as string, or an empty string if it cannot be read
   */
  static String readLocaleFile() {
    // A single read of at most 80 characters is done, so longer content is cut off and the result
    // is trimmed.
    char[] buffer = new char[80];
    int x;

    try (FileReader reader = new FileReader(strings[90])) {
      x = reader.read(buffer);
    }
    catch (Exception e) {
      return "";
    }

    // read returns -1 for an empty file, which maps to the empty string rather than a
    // negative-length String.
    return x < 0 ? "" : new String(buffer, 0, x).trim();
  }

  /**
   * Sets the look and feel and the default locale, and registers the supported locales.
   */
  public static void initLookAndFeel() {
    System.setProperty(strings[76], strings[77]);

    // Flag 0 sets the look and feel and a locale read from a file; any other value instead raises
    // fontScale to 1.2.
    if (getPropertyFlag() == 0) {
      try {
        UIManager.setLookAndFeel(MainWindow.getLookAndFeel());

        String file = readLocaleFile();

        // Each exact match selects one locale; an unmatched or unreadable file keeps the current
        // default.
        if (file.compareTo(strings[73]) == 0) {
          Locale.setDefault(LocaleConstants.BASE);
        }
        else if (file.compareTo(strings[78]) == 0) {
          Locale.setDefault(LocaleConstants.PRIMARY);
        }
        else if (file.compareTo(strings[72]) == 0) {
          Locale.setDefault(LocaleConstants.SECONDARY);
        }
        else if (file.compareTo(strings[71]) == 0) {
          Locale.setDefault(LocaleConstants.TERTIARY);
        }
        else {
          Locale.setDefault(Locale.getDefault());
        }
      }
      catch (Exception e) {
        // A failure while setting the look and feel is logged, and initialization goes on with the
        // locale list below.
        Messages.error(e.getMessage());
      }
    }
    else {
      setFontScale(1.2f);
    }

    supportedLocales.add(LocaleConstants.PRIMARY_ALT);
    supportedLocales.add(LocaleConstants.PRIMARY);
    supportedLocales.add(LocaleConstants.PRIMARY_REGION);
    supportedLocales.add(LocaleConstants.SECONDARY);
    supportedLocales.add(LocaleConstants.SECONDARY_ALT);
    supportedLocales.add(LocaleConstants.TERTIARY);

    if (isWindowsHost()) {
      System.setProperty(strings[74], strings[75]);
    }
  }

  /**
   * Check if the current default locale is supported.
   *
   * @return true if supported
   */
  public static boolean isSupportedLocale() {
    return supportedLocales.contains(Locale.getDefault());
  }

  /**
   * Choose a font for the current locale, install it as the UI default font and apply it to the container.
   *
   * @param component the parent UI container
   */
  static void applyFonts(Container component) {
    Locale locale = Locale.getDefault();
    // The size of the existing default font under key strings[48] is kept for every font created
    // here.
    Font oldFont = (Font)UIManager.get(strings[48]);

    try {
      currentFont = new Font(strings[13], Font.PLAIN, oldFont.getSize());
    }
    catch (Exception e) {
      currentFont = new Font(strings[20], Font.PLAIN, oldFont.getSize());
    }

    String[] fontNames = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames(Locale.US);

    String[] fontTypes;

    // Each locale group has its own list of candidate families, and every list starts with the
    // strings[13] family.
    if (locale.equals(LocaleConstants.FIRST_FONT_GROUP) || locale.equals(LocaleConstants.FIRST_FONT_GROUP_ALT)) {
      fontTypes = new String[]{strings[13], strings[23],
                               strings[49], strings[55]};
    }
    else if (locale.equals(LocaleConstants.SECOND_FONT_GROUP) || locale.equals(LocaleConstants.SECOND_FONT_GROUP_ALT) || locale.equals(LocaleConstants.SECOND_FONT_GROUP_REGION)) {
      fontTypes = new String[]{strings[13], strings[22],
                               strings[12], strings[37]};
    }
    else if (locale.equals(LocaleConstants.THIRD_FONT_GROUP) || locale.equals(LocaleConstants.THIRD_FONT_GROUP_ALT)) {
      fontTypes = new String[]{strings[13], strings[30],
                               strings[32], strings[64]};
    }
    else if (locale.equals(LocaleConstants.FOURTH_FONT_GROUP) || locale.equals(LocaleConstants.FOURTH_FONT_GROUP_ALT)) {
      fontTypes = new String[]{strings[13], strings[33],
                               strings[51], strings[19]};
    }
    else {
      fontTypes = new String[]{strings[13], strings[20]};
    }

    // setup fonts for locale: the first available one wins
    Outer:
    for (String fontType : fontTypes) {
      // Families are tested against the installed names listed for Locale.US; the first one
      // present replaces the font from the first try.
      if (Localizer.indexOf(fontNames, fontType) > -1) {
        currentFont = new Font(fontType, Font.PLAIN, oldFont.getSize());

        if (Localizer.state == 0) {
          break Outer;
        }
      }

      // When Localizer.state is non-zero, only the first candidate is checked.
      if (Localizer.state != 0) {
        break;
      }
    }

    // setup UIManager to use the chosen font
    UIManager.put(strings[15], currentFont);
    UIManager.put(strings[36], currentFont);
    UIManager.put(strings[44], currentFont);
    UIManager.put(strings[48], currentFont);
    UIManager.put(strings[57], currentFont);
    UIManager.put(strings[28], currentFont);
    UIManager.put(strings[21], currentFont);
    UIManager.put(strings[18], currentFont);
    UIManager.put(strings[26], currentFont);
    UIManager.put(strings[39], currentFont);
    UIManager.put(strings[46], currentFont);
    UIManager.put(strings[62], currentFont);
    UIManager.put(strings[41], currentFont);
    UIManager.put(strings[43], currentFont);
    UIManager.put(strings[56], currentFont);
    UIManager.put(strings[38], currentFont);
    UIManager.put(strings[47], currentFont);
    UIManager.put(strings[45], currentFont);
    UIManager.put(strings[17], currentFont);
    UIManager.put(strings[60], currentFont);
    UIManager.put(strings[53], currentFont);
    UIManager.put(strings[16], currentFont);
    UIManager.put(strings[61], currentFont);
    UIManager.put(strings[29], currentFont);
    UIManager.put(strings[40], currentFont);
    UIManager.put(strings[27], currentFont);
    UIManager.put(strings[52], currentFont);
    UIManager.put(strings[25], currentFont);
    UIManager.put(strings[59], currentFont);
    UIManager.put(strings[35], currentFont);
    UIManager.put(strings[24], currentFont);
    UIManager.put(strings[63], currentFont);
    UIManager.put(strings[14], currentFont);
    UIManager.put(strings[54], currentFont);
    UIManager.put(strings[50], currentFont);
    UIManager.put(strings[42], currentFont);
    UIManager.put(strings[58], currentFont);
    UIManager.put(strings[31], currentFont);
    UIManager.put(strings[34], currentFont);

    // Only the given container gets the font directly; components that already exist elsewhere
    // keep their current font.
    component.setFont(currentFont);
    ButtonFactory.currentFont = currentFont;

    // Passes the chosen family name on, so Command uses the same font as the UI.
    Command.setFontName(currentFont.getName());
  }

  public static Font getFont() {
    return currentFont;
  }

  public static boolean isVerbose() {
    return verbose;
  }

  public static void setVerbose(boolean verbose) {
    ButtonFactory.verbose = verbose;

    // Code 10 shows one of two messages, chosen by the new state.
    Messages.showMessage(10, verbose ? strings[3]
                                     : strings[4]);
  }

  public static boolean confirm(String message, String title) {
    int result = JOptionPane
            .showOptionDialog(MainWindow.instance, message, title, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, null, null);

    // Closing the dialog without choosing counts as no, because only YES_OPTION returns true.
    return (result == JOptionPane.YES_OPTION);
  }

  /**
   * Provides an image for use by an application.
   *
   * @return The image.
   */
  public static Image getAppImage() {
    // The ribbon layout and the classic layout each load a different image file from the image
    // directory.
    if (MainWindow.isRibbon()) {
      return new ImageIcon(getImageDir() + strings[89]).getImage();
    }
    return new ImageIcon(getImageDir() + strings[88]).getImage();
  }

  /**
   * Only a one-character key is changed, by XOR of its single char with 120; empty keys and keys
   * of two or more chars are returned as plain char arrays.
   */
  private static char[] toXorChars(String key) {
    char chars[] = key.toCharArray();

    // The loop body runs at most once, since both branches end with break.
    while (chars.length < 2) {
      if (chars.length == 0) {
        break;
      }
      else {
        chars[0] ^= 120;
      }
      break;
    }
    return chars;
  }

  /**
   * Each char is XORed in place with a key chosen by its position modulo 5; for example, index 7
   * gives 7 % 5 = 2 and key 44.
   */
  private static String decodeString(char[] encoded) {
    int i = 0;

    while (i < encoded.length) {
      int k;
      switch (i % 5) {
        case 0:
          k = 108;
          break;
        case 1:
          k = 103;
          break;
        case 2:
          k = 44;
          break;
        case 3:
          k = 68;
          break;
        default:
          k = 120;
      }

      encoded[i] ^= k;
      i++;
    }

    // Interning means equal decoded values share one String instance.
    return new String(encoded).intern();
  }

  /**
   * Filled once by the static block below; every index used in the class must be below 95.
   */
  private static final String[] strings = new String[95];

  static {
    String[] encoded = {
      "\000\016O!\026\037\002\002/\035\025", "", "", "", "",
      "", "\011\011", "\004\023A(", "\012\016@!BCH", "\031\024I6V\010\016^",
      "", "", "", "8\006D+\025\015", "?\027E*\026\011\025\002\"\027\002\023",
      ".\022X0\027\002IJ+\026\030", "8\006N(\035$\002M \035\036IJ+\026\030", ":\016I3\010\003\025Xj\036\003\011X", " \016_0V\012\010B0", "",
      "(\016M(\027\013", "/\010A&\027.\010Tj\036\003\011X", "", "", "8\025I!V\012\010B0",
      "8\016X(\035\010%C6\034\011\025\002\"\027\002\023", "!\002B1:\015\025\002\"\027\002\023", "8\002T0(\015\011Ij\036\003\011X", "/\010@+\012/\017C+\013\011\025\002\"\027\002\023", "<\006_7\017\003\025H\002\021\011\013Hj\036\003\011X",
      "", "#\027X-\027\0027M*\035B\012I7\013\015\000I\002\027\002\023", "", "", "#\027X-\027\0027M*\035B\005Y0\014\003\011j+\026\030",
      "8\010C(,\005\027\002\"\027\002\023", "8\010K#\024\011%Y0\014\003\011\002\"\027\002\023", "", "<\006B!\024B\001C*\014", "!\002B11\030\002Aj\036\003\011X",
      "8\002T09\036\002Mj\036\003\011X", "!\002B1V\012\010B0", "!\002B11\030\002Aj\031\017\004I(\035\036\006X+\012*\010B0", "<\010\\1\010!\002B1V\012\010B0", ">\006H-\027.\022X0\027\002IJ+\026\030",
      "?\004^+\024\0007M*\035B\001C*\014", ">\006H-\027.\022X0\027\002*I*\015%\023I)V\012\010B0", "<\025C#\012\011\024_\006\031\036IJ+\026\030", " \006N!\024B\001C*\014", "",
      "%\011X!\012\002\006@\002\012\015\012Ij\014\005\023@!>\003\011X", "", ")\003E0\027\0367M*\035B\001C*\014", "8\006N(\035B\001C*\014", "?\013E \035\036IJ+\026\030",
      "", "#\027X-\027\0027M*\035B\001C*\014", "/\017I'\023.\010Tj\036\003\011X", "!\002B1V\015\004O!\024\011\025M0\027\036!C*\014", "8\010C(:\015\025\002\"\027\002\023",
      "8\006N&\035\0107M*\035B\001C*\014", "8\002T0>\005\002@ V\012\010B0", "/\017I'\023.\010T\011\035\002\022e0\035\001IJ+\026\030", "*\010^)\031\030\023I ,\011\037X\002\021\011\013Hj\036\003\011X", "",
      "\004\023X4BCH", "\011\025^+\012B\010\\!\026 \016B/", "\005\012M#\035\037H^-\032\016\010Bk", "", "\037\006Z!V\011\025^+\012",
      "\037\006Z!V\010\010B!", "", "", "", "\015\027\\(\035B\013M\"V\031\024I\027\033\036\002I*5\011\011Y\006\031\036",
      "\030\025Y!", "\015\020Xj\015\037\002\177=\013\030\002A\0059*\010B0+\011\023X-\026\013\024", "\003\011", "", "\001\006O",
      "\003\024\002*\031\001\002", "\031\024I6V\004\010A!", "B\024O,\035\010\022@!U\032\016I3\035\036", "", "\"\010\014(\021\017\002B'\035L\001E(\035VG",
      "", "\000\016O!\026\037\002\002/\035\025", "\015\011B+\014\015\023E+\026\037H", "", "",
      "", "IU\034", "\010\006X%W", "\012\016@!V\037\002\\%\012\015\023C6", "\005\012M#\035\037H"
    };
    // Each entry is first passed through toXorChars and then decodeString, so one-character
    // entries are XORed twice; encoded must hold at least 95 entries.
    for (int i = 0; i < strings.length; i++) {
      strings[i] = decodeString(toXorChars(encoded[i]));
    }
  }

}
