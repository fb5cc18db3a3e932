package com.brabeza.ui;

import com.brabeza.DateOrder;

/**
 * The case numbers of the Options dialog's switch on a project's date order: 1 day first, 2 month first, otherwise year first.
 */
class DateOrderSwitchMap {
	static final int[] dateOrderIndex = new int[DateOrder.values().length];

	static {
		dateOrderIndex[DateOrder.DMY.ordinal()] = 1;
		dateOrderIndex[DateOrder.MDY.ordinal()] = 2;
		dateOrderIndex[DateOrder.YMD.ordinal()] = 3;
	}
}
