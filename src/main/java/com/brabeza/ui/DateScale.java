package com.brabeza.ui;

import java.util.Date;

/**
 * The class for managing the mapping of date to calendar units.
 */
public class DateScale
{
	private double scale = 0;
	private double msPerUnit = 1000 * 60 * 60 * 24;
	private Date origin = null;

	/**
	 * Instantiates the date scale.
	 * 
	 * @param origin the origin date of the calendar.
	 * @param scale the scale representing the calendar units per day.
	 */
	public DateScale(Date origin, float scale)
	{
		this.scale = scale;
		this.origin = origin;
	}

	/**
	 * Resets the date scale.
	 * @param origin the origin date of the calendar.
	 * @param scale the scale representing the calendar units per day.
	 */
	public void reset(Date origin, float scale)
	{
		this.origin = origin;
		this.scale = scale;
	}

	/**
	 * Converts the date into calandar units.
	 * 
	 * @param date the given date.
	 * 
	 * @return returns the calandar units for the given date.
	 */
	public float toUnits(Date date)
	{
		return toUnitsAt(date, 0);
	}

	/**
	 * Converts the date into calandar units.
	 * 
	 * @param date the given date.
	 * @param adjust the type for adjusting the given date.
	 * 
	 * @return returns the calandar units for the given date.
	 */
	public float toUnitsAt(Date date, int adjust)
	{
		Date adjusted = date;

		switch( adjust )
		{
			case 1:
				adjusted = DateRounding.roundDown(date);

				if( Flags.active )
				{
					adjusted = DateRounding.roundUp(date);
				}
				break;

			case 2:
				adjusted = DateRounding.roundUp(date);
				break;

			default:
				break;
		}

		return (float)( scale * (float)((adjusted.getTime() - origin.getTime()) / msPerUnit) );
	}

	/**
	 * Converts the calandar units into a date.
	 * @param units the number of calandar units.
	 * @return returns the date for the given units.
	 */
	public Date toDate(float units)
	{
		double correction = 0.001;
		long diff = origin.getTime() + (long)( (units / scale + correction) * msPerUnit );
		return new Date(diff);
	}
}
