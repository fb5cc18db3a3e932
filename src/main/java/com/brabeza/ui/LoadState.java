package com.brabeza.ui;

/**
 * The table of the date summary view being loaded; the ordinal of the first three is the tab index.
 */
enum LoadState {
	STARTING, ENDING, IN_PROGRESS, NONE
}
