package com.brabeza.ui;

import java.util.ArrayList;

/**
 * A stored list of texts, the most recent first (the recent files).
 */
public class StringListSetting extends StoredProperty
{
	private static final String separator = "\n";
	private int limit;
	private ArrayList<String> items = new ArrayList<String>();

	public StringListSetting(SettingsStore store, String key, int limit)
	{
		super(store, key, "");
		this.limit = limit;
		for (String item : getStoredValue().split(separator))
		{
			if (item.length() > 0)
				items.add(item);
		}
	}

	public ArrayList<String> get()
	{
		return items;
	}

	/**
	 * Puts the text at the front of the list, drops its older copy and what exceeds the limit.
	 */
	public void add(String item)
	{
		items.remove(item);
		items.add(0, item);
		while (items.size() > limit)
			items.remove(limit);
		setValue(String.join(separator, items));
	}
}
