package com.brabeza.spv.data.shadowData;

/**
 * The shadow data file could not be written.
 */
public class ShadowDataFileException extends Exception {

	public ShadowDataFileException(Exception cause) {
		super(cause);
	}

	public ShadowDataFileException(String message) {
		super(message);
	}
}
