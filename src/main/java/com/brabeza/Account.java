package com.brabeza;

import java.text.DateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import net.sf.mpxj.ConstraintType;
import net.sf.mpxj.Duration;
import net.sf.mpxj.LocalDateTimeRange;
import net.sf.mpxj.Relation;
import net.sf.mpxj.Task;
import net.sf.mpxj.TaskField;
import net.sf.mpxj.TaskMode;

/**
 * A task row of the loaded project. Its fields are read by column id (see ColumnDef); tasks of an inserted
 * project carry an offset on their unique ids and their outline.
 */
public class Account implements Item {

	/**
	 * The task is read on every call, so column values always reflect its current state.
	 */
	private final Task task;
	Command project;
	Account parent;
	private LinkedList<Account> children;
	final LinkedList<SubItem> assignments = new LinkedList<SubItem>();
	/**
	 * Added to every unique id this row reports or looks up (own id, links, successor ids); 0 for
	 * tasks of the host project.
	 */
	int offset;
	int levelOffset;
	String outlinePrefix = "";

	Account(Task task, Command project) {
		this.task = task;
		this.project = project;
	}

	/**
	 * Uses the system default time zone; null stays null, so callers must accept a null Date.
	 */
	static Date toDate(LocalDateTime time) {
		return time == null ? null : Date.from(time.atZone(ZoneId.systemDefault()).toInstant());
	}

	/**
	 * The list is created on the first child, so a task without children keeps children null and
	 * hasChildren false. The child's parent is overwritten, not checked.
	 */
	void addChild(Account child) {
		if (children == null) {
			children = new LinkedList<Account>();
		}
		children.add(child);
		child.parent = this;
	}

	/**
	 * @return the unique id of the task (with the offset of its inserted project)
	 */
	public Integer getId() {
		// For example, unique id 12 with offset 1000 gives 1012, which keeps an inserted project's
		// ids apart from the host's.
		return Integer.valueOf(task.getUniqueID().intValue() + offset);
	}

	/**
	 * @param column a column id of ColumnDef
	 * @return the value of that column in the type its cells show: Date, MoneyAmount for durations and work
	 *         (0 when the task has none), Boolean (never null), Integer, Double, String, LinkSet, Priority, Kind
	 *         or ScheduleType
	 */
	public Object getValue(int column) {
		// These columns are computed here rather than through ColumnDef; every other id must be
		// known to ColumnDef.get.
		switch (column) {
		case 5:
			Number complete = task.getPercentageComplete();
			return Integer.valueOf(complete == null ? 0 : complete.intValue());
		case 6:
			return getResourceNames();
		case 8:
			Integer level = task.getOutlineLevel();
			// The level offset moves an inserted project's tasks below the level of the task they
			// hang under.
			return Integer.valueOf((level == null ? 0 : level.intValue()) + levelOffset);
		case 9:
			return links(task.getPredecessors(), true);
		case 10:
			return getOutlineNumber();
		case 180:
			// Summary is tested first, so a summary flagged as milestone still reports SUMMARY.
			return task.getSummary() ? Kind.SUMMARY : task.getMilestone() ? Kind.MILESTONE : Kind.TASK;
		case 181:
			return getId();
		case 188:
			return links(task.getSuccessors(), false);
		case 190:
			// Column 190 always yields null.
			return null;
		default:
			TaskField field = ColumnDef.get(column).getFieldType();
			return convert(field, task.get(field));
		}
	}

	public Object getField(int column) {
		return getValue(column);
	}

	public Object getAttribute(int column) {
		return getValue(column);
	}

	public Object getFlag(int column) {
		return getValue(column);
	}

	/**
	 * Maps MPXJ values to the types the cells show; the order of the instanceof tests decides
	 * which mapping a value gets.
	 */
	private Object convert(TaskField field, Object value) {
		net.sf.mpxj.DataType type = field.getDataType();
		if (value == null) {
			// A missing work or duration becomes 0 hours or 0 days, so duration and work cells
			// never see null.
			if (type == net.sf.mpxj.DataType.WORK || type == net.sf.mpxj.DataType.DURATION) {
				return new MoneyAmount(0, type == net.sf.mpxj.DataType.WORK ? CurrencyUnit.HOURS : CurrencyUnit.DAYS,
						project);
			}
			// A missing boolean becomes FALSE; other missing values stay null.
			return type == net.sf.mpxj.DataType.BOOLEAN ? Boolean.FALSE : null;
		}
		if (value instanceof LocalDateTime) {
			return toDate((LocalDateTime) value);
		}
		if (value instanceof Duration) {
			return new MoneyAmount((Duration) value, project);
		}
		if (value instanceof ConstraintType) {
			return Priority.of((ConstraintType) value);
		}
		if (value instanceof TaskMode) {
			return value == TaskMode.MANUALLY_SCHEDULED ? ScheduleType.MANUALLY_SCHEDULED
					: ScheduleType.AUTO_SCHEDULED;
		}
		if (value instanceof net.sf.mpxj.Priority) {
			return Integer.valueOf(((net.sf.mpxj.Priority) value).getValue());
		}
		// INTEGER and SHORT fields become Integer; any other number, such as a percentage or cost,
		// becomes Double.
		if (value instanceof Number) {
			Number number = (Number) value;
			return type == net.sf.mpxj.DataType.INTEGER || type == net.sf.mpxj.DataType.SHORT
					? (Object) Integer.valueOf(number.intValue()) : (Object) Double.valueOf(number.doubleValue());
		}
		if (value instanceof String || value instanceof Boolean) {
			return value;
		}
		// Anything not handled above is shown by its toString text.
		return value.toString();
	}

	/**
	 * @return the names of the task's resources; MPXJ leaves them out of some files, so they are then
	 *         built from the assignments
	 */
	private String getResourceNames() {
		String names = task.getResourceNames();
		if (names != null && !names.isEmpty()) {
			return names;
		}
		StringBuilder builder = new StringBuilder();
		for (SubItem item : assignments) {
			if (builder.length() > 0) {
				builder.append(',');
			}
			// Every entry in assignments is cast to Assignment. Names are joined with a bare comma
			// and no space.
			builder.append(((Assignment) item).getRecord().getTitle());
		}
		return builder.toString();
	}

	/**
	 * @return the tasks at the other end of the relations, or null if there are none
	 */
	private LinkSet links(List<Relation> relations, boolean predecessors) {
		LinkedList<Link> links = new LinkedList<Link>();
		for (Relation relation : relations) {
			Task other = predecessors ? relation.getPredecessorTask() : relation.getSuccessorTask();
			// Relations to tasks that are not loaded have no Account and are left out.
			Account target = project.getAccount(Integer.valueOf(other.getUniqueID().intValue() + offset));
			if (target != null) {
				links.add(new Link(target, relation.getType()));
			}
		}
		return links.isEmpty() ? null : new LinkSet(links);
	}

	public Task getEntity() {
		return task;
	}

	public Task getTask() {
		return task;
	}

	/**
	 * @return the key of the row: its outline number (column 10)
	 */
	public String getName() {
		return getOutlineNumber();
	}

	public String getOutlineNumber() {
		String number = task.getOutlineNumber();
		return outlinePrefix + (number == null ? "" : number);
	}

	/**
	 * @return the summary task above this one, or null for a top-level task
	 */
	public Account getParent() {
		return parent;
	}

	/**
	 * @return the tasks right below this one, or null if there are none
	 */
	public Collection<Account> getChildren() {
		return children;
	}

	/**
	 * True once any child was added, since children is created only then.
	 */
	public Boolean hasChildren() {
		return Boolean.valueOf(children != null);
	}

	public LinkedList<Integer> getChildIds() {
		LinkedList<Integer> ids = new LinkedList<Integer>();
		if (children != null) {
			for (Account child : children) {
				ids.add(child.getId());
			}
		}
		return ids;
	}

	public LinkedList getAssignments() {
		return assignments;
	}

	/**
	 * @return the sub-rows of the task: its assignments
	 */
	public LinkedList<SubItem> getSubItems() {
		return assignments;
	}

	/**
	 * @return the unique ids of the successors
	 */
	public LinkedList<Integer> getReferenceIds() {
		LinkedList<Integer> ids = new LinkedList<Integer>();
		for (Relation relation : task.getSuccessors()) {
			// Unlike the link columns, ids are listed even if no loaded task has that id.
			ids.add(Integer.valueOf(relation.getSuccessorTask().getUniqueID().intValue() + offset));
		}
		return ids;
	}

	public Schedule getSchedule() {
		return new Schedule(toDate(task.getStart()), toDate(task.getFinish()));
	}

	/**
	 * @return for a split task the bounds of its parts in order (start, end, start, end ...); else empty
	 */
	public List<Date> getSplitDates() {
		List<Date> dates = new ArrayList<Date>();
		if (task.getSplits() != null) {
			for (LocalDateTimeRange range : task.getSplits()) {
				Date start = toDate(range.getStart());
				// A start equal to the previous end is not repeated, so touching parts join:
				// ranges 1–2 and 2–3 give 1, 2, 3.
				if (dates.isEmpty() || !dates.get(dates.size() - 1).equals(start)) {
					dates.add(start);
				}
				dates.add(toDate(range.getEnd()));
			}
		}
		return dates;
	}

	/**
	 * @return the date up to which the task has progressed, or null if it has not started
	 */
	public Date getForecastDate() {
		return toDate(task.getStop());
	}

	/**
	 * @return the date up to which the task is complete, else its start
	 */
	public Date getProgressDate() {
		LocalDateTime date = task.getCompleteThrough();
		// With no complete-through date, progress is the task start.
		return toDate(date != null ? date : task.getStart());
	}

	/**
	 * @return the duration text of a manually scheduled task, or null
	 */
	public String getDurationText() {
		return task.getDurationText();
	}

	/**
	 * @return the start text of a manually scheduled task, or null
	 */
	public String getStartText() {
		return task.getStartText();
	}

	/**
	 * @return the finish text of a manually scheduled task, or null
	 */
	public String getFinishText() {
		return task.getFinishText();
	}

	public boolean isActive() {
		return task.getActive();
	}

	/**
	 * @return true for a task of another project shown in this one
	 */
	public boolean isDimmed() {
		return task.getExternalTask();
	}

	/**
	 * @return true for a blank row
	 */
	public boolean isBlank() {
		return task.getNull();
	}

	/**
	 * @return true for a group row, which the filters leave out of their tests; a task, summary or not, is
	 *         no group row (the project files hold none)
	 */
	public boolean isGroup() {
		return false;
	}

	/**
	 * @return true if the task has negative total slack
	 */
	public boolean isSlack() {
		Duration slack = task.getTotalSlack();
		return slack != null && slack.getDuration() < 0;
	}

	/**
	 * @return Boolean.TRUE if the task finishes after its deadline
	 */
	public Boolean getAlertFlag() {
		LocalDateTime deadline = task.getDeadline();
		return Boolean.valueOf(deadline != null && task.getFinish() != null && task.getFinish().isAfter(deadline));
	}

	/**
	 * @return the deadline of the task as text, or "" if it has none
	 */
	public String getAlertText() {
		Date deadline = toDate(task.getDeadline());
		// The date is formatted in the default locale's short style.
		return deadline == null ? "" : DateFormat.getDateInstance(DateFormat.SHORT).format(deadline);
	}

	/**
	 * @return the key of the row in the per-cell text styles of a view: the task's unique id
	 */
	public Object getStyleRowKey() {
		// This is the raw unique id, without the offset that getId adds.
		return task.getUniqueID();
	}

	/**
	 * @return the file of an inserted project, or null
	 */
	public Object getLink() {
		return task.getSubprojectFile();
	}

	/**
	 * @return true for a task loaded into the project later (an inserted or linked project), which the
	 *         outline places below its parent
	 */
	public boolean isAttached() {
		// Any nonzero offset counts as attached, so tasks of the host project must keep offset 0.
		return offset != 0;
	}

	/**
	 * @return the file of an inserted project, or null
	 */
	public String getPath() {
		return task.getSubprojectFile();
	}

	/**
	 * @return true for an inserted project whose tasks can be loaded
	 */
	public boolean isEditable() {
		String file = task.getSubprojectFile();
		// A name made only of blanks counts as no file.
		return file != null && !file.trim().isEmpty();
	}

	public Object getFileId() {
		return getId();
	}

	/**
	 * @return true for the project summary row (ID 0), which no table shows
	 */
	public boolean isHidden() {
		// A task without an ID is treated like the summary row and hidden.
		return task.getID() == null || task.getID().intValue() == 0;
	}

	/**
	 * @return true for a task that takes no annotation: an external task or one of a read-only inserted project
	 */
	public boolean isReadOnly() {
		return task.getExternalTask() || task.getSubprojectReadOnly();
	}

	/**
	 * Start and finish of a task.
	 */
	public static final class Schedule {

		private final Date start;
		private final Date finish;

		Schedule(Date start, Date finish) {
			this.start = start;
			this.finish = finish;
		}

		public Date getStart() {
			return start;
		}

		public Date getFinish() {
			return finish;
		}
	}
}
