package com.brabeza.ui;

/**
 * The host systems told apart by {@link PlatformDetector}.
 */
public enum OperatingSystem {
    Windows7, WindowsVista, Windows, Mac, Linux, Unix
}
