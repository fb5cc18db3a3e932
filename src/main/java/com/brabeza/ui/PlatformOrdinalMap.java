/*
 * Maps the ordinal of each listed OperatingSystem constant to a fixed code from 1 to 5, and
 * unlisted constants keep 0. Each assignment catches NoSuchFieldError, so a constant absent at run
 * time leaves the others set.
 */
package com.brabeza.ui;

class PlatformOrdinalMap {
  static final int[] ordinals = new int[OperatingSystem.values().length];

  static {
    try {
      ordinals[OperatingSystem.WindowsVista.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinals[OperatingSystem.Windows.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinals[OperatingSystem.Mac.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinals[OperatingSystem.Linux.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinals[OperatingSystem.Unix.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
  }
}
