package com.brabeza;

/**
 * A column of a table: a catalogue column with its width, alignment and label.
 */
public class ColumnSpec extends ColumnDef {

	private final int width;
	private final String label;

	public ColumnSpec(int key, Alignment align, int width) {
		this(key, align, width, null);
	}

	ColumnSpec(int key, Alignment align, int width, String label) {
		super(ColumnDef.get(key), align);
		this.width = width;
		this.label = label;
	}

	/**
	 * @return true for the kinds of column whose cells react to a click
	 */
	public static boolean isActionable(ColumnType type) {
		return type == ColumnType.NAME || type == ColumnType.RESOURCES || type == ColumnType.DATE
				|| type == ColumnType.HYPERLINK;
	}

	public int getKey() {
		return getId();
	}

	public int getModelIndex() {
		return getId();
	}

	public int getWidth() {
		return width;
	}

	/**
	 * @return the label of the column: its own, else the catalogue title
	 */
	@Override
	public String getTitle() {
		return label != null ? label : super.getTitle();
	}

	public String getName() {
		return getTitle();
	}

	public String getLabel() {
		return getTitle();
	}
}
