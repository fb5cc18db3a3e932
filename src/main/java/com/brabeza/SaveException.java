package com.brabeza;

/**
 * A project file could not be read or written. The message starts with one of the texts MainWindow tells the
 * causes by: "password", "Out of memory", "Invalid file format", "Unsupported file", "Error reading file",
 * "File not found".
 */
public class SaveException extends Exception {

	public SaveException(String message) {
		super(message);
	}

	public SaveException(String message, Throwable cause) {
		super(message, cause);
	}
}
