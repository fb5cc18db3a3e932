package com.brabeza.ui;

import java.util.ArrayList;

/**
 * The list of predecessor ids. Implements the persistent storage for the list.
 */
public class PredecessorIdList extends StoredProperty
{
	private ArrayList<Integer> defaultIds;
	private ArrayList<Integer> ids;
	private IntListCodec converter = new IntListCodec();

	/**
	 * Creates an instance of predecessor id list.
	 * @param store the settings where to store the list
	 * @param key the key from saved settings
	 * @param defaultValue the default list of ids as a string
	 */
	public PredecessorIdList(SettingsStore store, String key, String defaultValue)
	{
		super(store, key, defaultValue);
		defaultIds = converter.parseIntList(defaultValue);
		ids = converter.parseIntList(getStoredValue());

		if( ids.size() == 0 )
		{
			this.setIds(defaultIds);
		}
	}

	/**
	 * Returns the list of predecessor ids.
	 * @return returns the list of predecessor ids
	 */
	public ArrayList<Integer> getIds()
	{
		return ids;
	}

	/**
	 * Sets the list of predecessor ids.
	 * @param ids the list of predecessor ids
	 */
	public void setIds(ArrayList<Integer> ids)
	{
		if( ids.size() == 0 )
		{
			this.ids = defaultIds;

			if( StoredProperty.dirty )
			{
				this.ids = ids;
			}
		}
		else
		{
			this.ids = ids;
		}

		setValue(converter.formatIntList(this.ids));
	}
}
