package com.brabeza;

/**
 * Order of day, month and year in a date (MPXJ DateOrder).
 */
public enum DateOrder {
	MDY, DMY, YMD
}
