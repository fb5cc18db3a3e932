package com.brabeza.ui;

import com.brabeza.Command;

/**
 * A part of the window that takes its data from a loaded project.
 */
public interface DataFileHandler {

	void loadData(Command command) throws Exception;
}
