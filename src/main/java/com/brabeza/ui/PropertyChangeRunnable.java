/*
 * Pairs a change event with the support object that should fire it, so the firing can be handed
 * off as a Runnable and happens whenever that Runnable runs.
 */
package com.brabeza.ui;

import java.beans.PropertyChangeEvent;

import javax.swing.event.SwingPropertyChangeSupport;

/**
 * Runnable implementation for firing a property change event.
 */
class PropertyChangeRunnable implements Runnable
{
	final SwingPropertyChangeSupport source;
	final PropertyChangeEvent event;

	PropertyChangeRunnable(SwingPropertyChangeSupport source, PropertyChangeEvent event)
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
