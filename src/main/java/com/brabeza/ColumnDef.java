/*
 * Builds a fixed table of task columns from MPXJ task fields once, when the class loads, and looks
 * it up both ways: by column id through COLUMNS and by field through IDS. Each column's kind,
 * format and alignment come from its field's MPXJ data type and, for a few ids, from the id
 * itself. ColumnSpec reuses a catalogue entry through the copying constructor to give a table
 * column its own alignment.
 */
package com.brabeza;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sf.mpxj.FieldType;
import net.sf.mpxj.TaskField;

/**
 * The catalogue of the 230 task columns: column id, MPXJ task field, title, kind and alignment.
 */
public class ColumnDef {

	/**
	 * How the cell renderer formats a value.
	 */
	public enum DataType {
		PLAIN, PERCENTAGE, PRIMITIVE_DURATION
	}

	// the task field of each column id in id order; "COST1-10" stands for COST1 to COST10
	private static final String[] FIELDS = { "ID", "NAME", "START", "FINISH", "DURATION", "PERCENT_COMPLETE",
			"RESOURCE_NAMES", "SUMMARY", "OUTLINE_LEVEL", "PREDECESSORS", "OUTLINE_NUMBER", "MILESTONE", "ACTUAL_COST",
			"ACTUAL_DURATION", "ACTUAL_FINISH", "ACTUAL_OVERTIME_COST", "ACTUAL_OVERTIME_WORK", "ACTUAL_START",
			"ACTUAL_WORK", "BASELINE_COST", "BASELINE_DURATION", "BASELINE_FINISH", "BASELINE_START", "BASELINE_WORK",
			"CONSTRAINT_DATE", "CONSTRAINT_TYPE", "CONTACT", "COST", "COST1-10", "CREATED", "DATE1-10", "DEADLINE",
			"DURATION1-10", "EFFORT_DRIVEN", "ESTIMATED", "FINISH1-10", "FIXED_COST", "FIXED_COST_ACCRUAL", "FLAG1-20",
			"HIDE_BAR", "IGNORE_RESOURCE_CALENDAR", "LEVELING_CAN_SPLIT", "LEVELING_DELAY", "NUMBER1-20",
			"OUTLINE_CODE1-10", "PERCENT_WORK_COMPLETE", "PHYSICAL_PERCENT_COMPLETE", "PRELEVELED_FINISH",
			"PRELEVELED_START", "PRIORITY", "REMAINING_COST", "REMAINING_DURATION", "REMAINING_WORK", "RESOURCE_GROUP",
			"RESOURCE_INITIALS", "RESUME", "ROLLUP", "START1-10", "TEXT1-30", "TYPE", "UNIQUE_ID", "WBS", "WORK", "NOTES",
			"HYPERLINK", "HYPERLINK_ADDRESS", "HYPERLINK_SUBADDRESS", "SUCCESSORS", "CRITICAL", "INDICATORS",
			"EXTERNAL_TASK", "EARLY_START", "EARLY_FINISH", "LATE_START", "LATE_FINISH", "FREE_SLACK", "TOTAL_SLACK",
			"START_SLACK", "FINISH_SLACK", "START_VARIANCE", "FINISH_VARIANCE", "DURATION_VARIANCE", "WORK_VARIANCE",
			"COST_VARIANCE", "BCWS", "BCWP", "ACWP", "SV", "CV", "STOP", "SUBPROJECT_FILE", "SUBPROJECT_READ_ONLY",
			"RECURRING", "PROJECT", "CONFIRMED", "UPDATE_NEEDED", "OVERALLOCATED", "LINKED_FIELDS", "MARKED",
			"OVERTIME_COST", "OVERTIME_WORK", "REMAINING_OVERTIME_COST", "REMAINING_OVERTIME_WORK", "TASK_CALENDAR",
			"COMPLETE_THROUGH", "TASK_MODE", "ACTIVE", "SCHEDULED_START", "SCHEDULED_FINISH" };

	private static final ColumnDef[] COLUMNS = new ColumnDef[230];
	private static final Map<FieldType, Integer> IDS = new HashMap<FieldType, Integer>();

	static {
		// Ids follow list order, so inserting a name shifts every later id, including the ids 1,
		// 5, 6 and 185 to 187 that the constructor tests.
		int id = 0;
		// A range entry such as COST1-10 splits into the prefix COST and the bounds 1 and 10,
		// which gives ten ids for COST1 to COST10; OUTLINE_CODE1-10 works too, because the
		// underscore is not a digit.
		Pattern range = Pattern.compile("(\\D+)(\\d+)-(\\d+)");
		for (String name : FIELDS) {
			Matcher m = range.matcher(name);
			if (m.matches()) {
				for (int i = Integer.parseInt(m.group(2)); i <= Integer.parseInt(m.group(3)); i++) {
					add(id++, TaskField.valueOf(m.group(1) + i));
				}
			} else {
				// A name that TaskField lacks makes valueOf throw, and the class then fails to
				// load.
				add(id++, TaskField.valueOf(name));
			}
		}
	}

	private final int id;
	private final TaskField field;
	private final String title;
	private final ColumnType type;
	private final DataType dataType;
	private final Alignment alignment;

	private ColumnDef(int id, TaskField field) {
		this.id = id;
		this.field = field;
		this.title = field.getName();
		net.sf.mpxj.DataType mpxjType = field.getDataType();
		// DURATION and WORK fields format as durations; PERCENTAGE fields format as percentages
		// except id 5 (PERCENT_COMPLETE), which stays PLAIN; every other field is PLAIN.
		this.dataType = mpxjType == net.sf.mpxj.DataType.DURATION || mpxjType == net.sf.mpxj.DataType.WORK
				? DataType.PRIMITIVE_DURATION
				: mpxjType == net.sf.mpxj.DataType.PERCENTAGE && id != 5 ? DataType.PERCENTAGE : DataType.PLAIN;
		// Only STRING and NOTES fields align left; every other type, dates and flags included,
		// aligns right.
		this.alignment = mpxjType == net.sf.mpxj.DataType.STRING || mpxjType == net.sf.mpxj.DataType.NOTES
				? Alignment.LEFT : Alignment.RIGHT;
		// The id tests come first, so they win over the data type: NAME (1), RESOURCE_NAMES (6)
		// and the three hyperlink fields (185 to 187) get their own kinds; then duration-formatted
		// fields become DURATION, for example id 4, DURATION.
		if (id == 1) {
			type = ColumnType.NAME;
		} else if (id == 6) {
			type = ColumnType.RESOURCES;
		} else if (id >= 185 && id <= 187) {
			type = ColumnType.HYPERLINK;
		} else if (dataType == DataType.PRIMITIVE_DURATION) {
			type = ColumnType.DURATION;
		} else {
			// The remaining fields map by MPXJ type; a PERCENTAGE field, id 5 included, counts as
			// NUMBER, and any unlisted type falls to TEXT.
			switch (mpxjType) {
			case DATE:
				type = ColumnType.DATE;
				break;
			case BOOLEAN:
				type = ColumnType.FLAG;
				break;
			case NUMERIC:
			case CURRENCY:
			case INTEGER:
			case SHORT:
			case PERCENTAGE:
				type = ColumnType.NUMBER;
				break;
			default:
				type = ColumnType.TEXT;
			}
		}
	}

	/**
	 * A copy of a catalogue column with its own alignment.
	 */
	protected ColumnDef(ColumnDef def, Alignment alignment) {
		this.id = def.id;
		this.field = def.field;
		this.title = def.title;
		this.type = def.type;
		this.dataType = def.dataType;
		this.alignment = alignment;
	}

	/**
	 * Fills both lookups, so get and idOf agree for each id.
	 */
	private static void add(int id, TaskField field) {
		COLUMNS[id] = new ColumnDef(id, field);
		IDS.put(field, id);
	}

	/**
	 * Ids outside the array, such as the -1 that idOf returns, throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static ColumnDef get(int id) {
		return COLUMNS[id];
	}

	/**
	 * of, forId, lookup and forIndex are plain aliases of get.
	 */
	public static ColumnDef of(int id) {
		return get(id);
	}

	public static ColumnDef forId(int id) {
		return get(id);
	}

	public static ColumnDef lookup(int id) {
		return get(id);
	}

	public static ColumnDef forIndex(int id) {
		return get(id);
	}

	/**
	 * @return the column id of an MPXJ task field, or -1 when no column shows it
	 */
	static int idOf(FieldType field) {
		Integer id = IDS.get(field);
		return id == null ? -1 : id.intValue();
	}

	int getId() {
		return id;
	}

	public TaskField getFieldType() {
		return field;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * @return the identifier of the column in a table: its catalogue title
	 */
	public String getIdentifier() {
		// Reads the title field directly, so the label that a ColumnSpec gives through its
		// getTitle override does not change the identifier.
		return title;
	}

	public ColumnType getType() {
		return type;
	}

	public DataType getDataType() {
		return dataType;
	}

	public Alignment getAlignment() {
		return alignment;
	}
}
