package com.brabeza.ui;

/**
 * Created by main() right after {@link PrefKeys#init()}, which has loaded the stored
 * preferences; nothing more is done at that point.
 */
class AppPreferences {
}
