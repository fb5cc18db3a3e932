package com.brabeza.ui;

import java.beans.PropertyChangeEvent;

/**
 * Runnable implementation for firing a property change event.
 */
class PropertyChangeRunnable implements Runnable
{
	final PropertyChangeNotifier source;
	final PropertyChangeEvent event;

	PropertyChangeRunnable(PropertyChangeNotifier source, PropertyChangeEvent event)
	{
		super();
		this.source = source;
		this.event = event;
	}

	@Override
	public void run()
	{
		this.source.firePropertyChange(this.event);
	}
}
