package com.brabeza;

import net.sf.mpxj.Duration;
import net.sf.mpxj.ProjectProperties;
import net.sf.mpxj.TimeUnit;

/**
 * A duration or work amount of the project: an amount in a unit, converted with the project's working time
 * (minutes per day, week and month).
 */
public class MoneyAmount {

	private final double amount;
	private final CurrencyUnit unit;
	private final ProjectProperties properties;

	public MoneyAmount(double amount, CurrencyUnit unit, Command project) {
		this.amount = amount;
		this.unit = unit;
		this.properties = project == null ? Command.EMPTY.getProjectProperties() : project.getProperties();
	}

	MoneyAmount(Duration duration, Command project) {
		this(duration.getDuration(), CurrencyUnit.of(duration.getUnits()), project);
	}

	public double getAmount() {
		return amount;
	}

	public CurrencyUnit getUnit() {
		return unit;
	}

	/**
	 * @return the text to show instead of amount and unit; null, the amount carries no text of its own
	 */
	public String getText() {
		return null;
	}

	/**
	 * @return the amount in hours
	 */
	public double getValue() {
		return Duration.convertUnits(amount, unit.toTimeUnit(), TimeUnit.HOURS, properties).getDuration();
	}

	public UnitInfo getUnitInfo() {
		return new UnitInfo();
	}

	/**
	 * The project's work unit and working day length.
	 */
	public class UnitInfo {

		public CurrencyUnit getUnit() {
			return CurrencyUnit.of(properties.getDefaultWorkUnits());
		}

		public int getMinutesPerDay() {
			return properties.getMinutesPerDay().intValue();
		}
	}
}
