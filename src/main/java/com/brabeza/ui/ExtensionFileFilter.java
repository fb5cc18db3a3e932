/*
 * A file-chooser filter that accepts directories and any file whose lowercased name ends with one
 * of the extensions. Subclasses supply the description and fill in extensions.
 */
package com.brabeza.ui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public abstract class ExtensionFileFilter extends FileFilter {
  public String[] extensions;


  public boolean accept(File f) {
    if (f.isDirectory()) return true;
    return matchesExtension(f.getName());
  }

  public abstract String getDescription();

  public String getPrimaryExtension() {
    return extensions[0];
  }

  public boolean matchesExtension(String fileName) {
    // Only the file name is lowercased, so extensions must be lowercase to match. When
    // Localizer.state is nonzero, only the first extension is tested.
    boolean f = Localizer.state != 0;
    String extensionName;
    boolean result;
    int i = 0;
    int length = extensions.length;
    do {
      if (i < length) {
        extensionName = extensions[i];
        result = fileName.toLowerCase().endsWith(extensionName);
        if (f) break;
        if (!f) {
          if (result) break;
          i++;
          continue;
        }
      }
      result = false;
      break;
    } while (true);

    return result;
  }
}
