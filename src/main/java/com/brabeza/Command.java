package com.brabeza;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.sf.mpxj.Column;
import net.sf.mpxj.MPXJException;
import net.sf.mpxj.ProjectFile;
import net.sf.mpxj.ProjectProperties;
import net.sf.mpxj.Resource;
import net.sf.mpxj.ResourceAssignment;
import net.sf.mpxj.Task;
import net.sf.mpxj.View;
import net.sf.mpxj.mpp.GanttChartView;
import net.sf.mpxj.reader.UniversalProjectReader;
import net.sf.mpxj.writer.FileFormat;
import net.sf.mpxj.writer.UniversalProjectWriter;

/**
 * The loaded project: a project file read with MPXJ, its tasks (Account), resources (Record) and task views
 * (Context), and the projects loaded into it later.
 */
public class Command {

	static final ProjectFile EMPTY = new ProjectFile();

	static String fontName;

	private ProjectFile file;
	private String filePath;
	private final LinkedList<Account> result = new LinkedList<Account>();
	private final LinkedList<Account> accounts = new LinkedList<Account>();
	private final Map<Integer, Account> accountsById = new HashMap<Integer, Account>();
	private final LinkedList<Record> records = new LinkedList<Record>();
	private final LinkedList<Context> contexts = new LinkedList<Context>();
	private final ColumnSpecSet settings = new ColumnSpecSet();
	private final LinkedList<Account> importedItems = new LinkedList<Account>();
	private final LinkedList<Record> importSummary = new LinkedList<Record>();

	public Command() {
	}

	/**
	 * Reads a project file.
	 *
	 * @param path       the file
	 * @param ribbonMode true when the ribbon window shows it
	 * @throws SaveException if the file cannot be read; its message tells the cause (see SaveException)
	 */
	public void open(String path, boolean ribbonMode) throws SaveException {
		if (!new File(path).exists()) {
			throw new SaveException("File not found");
		}
		ProjectFile read;
		try {
			read = new UniversalProjectReader().read(path);
		} catch (MPXJException e) {
			if (e.getMessage() != null && e.getMessage().contains("password")) {
				throw new SaveException(e.getMessage(), e);
			}
			throw new SaveException(e.getCause() instanceof IOException ? "Error reading file"
					: "Invalid file format", e);
		} catch (OutOfMemoryError e) {
			throw new SaveException("Out of memory", e);
		}
		if (read == null) {
			throw new SaveException("Unsupported file");
		}
		file = read;
		filePath = path;
		Map<Integer, Record> resources = new HashMap<Integer, Record>();
		for (Resource resource : file.getResources()) {
			if (resource.getName() != null) {
				Record record = new Record(resource);
				records.add(record);
				resources.put(resource.getUniqueID(), record);
			}
		}
		for (Task task : file.getTasks()) {
			Account account = new Account(task, this);
			result.add(account);
			accountsById.put(account.getId(), account);
			for (ResourceAssignment assignment : task.getResourceAssignments()) {
				Record record = assignment.getResource() == null ? null
						: resources.get(assignment.getResource().getUniqueID());
				if (record != null) {
					account.assignments.add(new Assignment(account, assignment, record));
				}
			}
		}
		for (Account account : result) {
			Task parent = account.getTask().getParentTask();
			Account parentAccount = parent == null ? null : accountsById.get(parent.getUniqueID());
			if (parentAccount != null && !parentAccount.isHidden()) {
				parentAccount.addChild(account);
			}
			if (!account.isHidden()) {
				accounts.add(account);
			}
		}
		for (View view : file.getViews()) {
			if (view instanceof GanttChartView) {
				contexts.add(new Context((GanttChartView) view, file.getViews().getViewState()));
				if (contexts.size() == 1 && view.getTable() != null) {
					for (Column column : view.getTable().getColumns()) {
						int id = ColumnDef.idOf(column.getFieldType());
						if (id >= 0) {
							Alignment align = column.getAlignData() == Column.ALIGN_LEFT ? Alignment.LEFT
									: column.getAlignData() == Column.ALIGN_CENTER ? Alignment.CENTER : Alignment.RIGHT;
							settings.add(new ColumnSpec(id, align, column.getWidth() * 7, column.getTitle()));
						}
					}
				}
			}
		}
	}

	/**
	 * Reads an inserted project and adds its tasks below the task that inserts it, or a linked project and
	 * adds its tasks at the end. The added tasks and resources get offsets on their unique ids.
	 *
	 * @param host the task that inserts the project, or null for the linked project
	 * @param path the file of the project
	 * @return the project read; its getImportedItems and getImportSummary give what was added
	 * @throws SaveException if the file cannot be read
	 */
	public Command load(Account host, String path) throws SaveException {
		Command loaded = new Command();
		loaded.open(path, false);
		int offset = 0;
		for (Integer id : accountsById.keySet()) {
			offset = Math.max(offset, id.intValue() + 1);
		}
		int index = host == null ? result.size() : result.indexOf(host) + 1;
		for (Account account : loaded.accounts) {
			account.project = this;
			account.offset = offset;
			if (host != null) {
				account.levelOffset = ((Integer) host.getValue(8)).intValue();
				account.outlinePrefix = host.getOutlineNumber() + ".";
				if (account.getParent() == null) {
					host.addChild(account);
				}
			}
			result.add(index++, account);
			accountsById.put(account.getId(), account);
			loaded.importedItems.add(account);
		}
		accounts.clear();
		for (Account account : result) {
			if (!account.isHidden()) {
				accounts.add(account);
			}
		}
		int resourceOffset = 0;
		for (Record record : records) {
			resourceOffset = Math.max(resourceOffset, record.getRowNumber().intValue() + 1);
		}
		for (Record record : loaded.records) {
			record.offset = resourceOffset;
			records.add(record);
			loaded.importSummary.add(record);
		}
		return loaded;
	}

	/**
	 * @return true if the project uses a resource pool kept in another file
	 */
	public boolean hasLinkedProject() {
		String path = getLinkedProjectPath();
		return path != null && !path.isEmpty();
	}

	/**
	 * @return the file of the resource pool, or null
	 */
	public String getLinkedProjectPath() {
		return getProperties().getResourcePoolFile();
	}

	/**
	 * @return the tasks added by the load that returned this project
	 */
	public LinkedList<Account> getImportedItems() {
		return importedItems;
	}

	/**
	 * @return the resources added by the load that returned this project
	 */
	public LinkedList<Record> getImportSummary() {
		return importSummary;
	}

	/**
	 * @return the task views of the file; empty if it has none
	 */
	public LinkedList<Context> getContexts() {
		return contexts;
	}

	/**
	 * @return all tasks in file order, the project summary (ID 0) included
	 */
	public LinkedList<Account> getResult() {
		return result;
	}

	/**
	 * @return all tasks in file order, the project summary (ID 0) included
	 */
	public LinkedList<Account> getTasks() {
		return result;
	}

	/**
	 * @return the tasks in file order, without the project summary (ID 0)
	 */
	public LinkedList<Account> getAccounts() {
		return accounts;
	}

	/**
	 * @return the tasks in file order, without the project summary (ID 0)
	 */
	public LinkedList<Account> getEntries() {
		return accounts;
	}

	/**
	 * @return the task with this unique id, or null
	 */
	public Account getAccount(Integer id) {
		return accountsById.get(id);
	}

	public Account findAccount(Integer id) {
		return getAccount(id);
	}

	public Account getEntry(Integer id) {
		return getAccount(id);
	}

	/**
	 * @return the named resources
	 */
	public LinkedList<Record> getRecords() {
		return records;
	}

	/**
	 * @return the resource groups, sorted
	 */
	public Set<String> getKnownNames() {
		Set<String> groups = new TreeSet<String>();
		for (Record record : records) {
			String group = record.getGroup();
			if (group != null && !group.isEmpty()) {
				groups.add(group);
			}
		}
		return groups;
	}

	ProjectProperties getProperties() {
		return (file == null ? EMPTY : file).getProjectProperties();
	}

	public Date getStartDate() {
		return Account.toDate(getProperties().getStartDate());
	}

	public Date getEndDate() {
		return Account.toDate(getProperties().getFinishDate());
	}

	/**
	 * @return the first day of the week as a java.util.Calendar day
	 */
	public int getFirstDayOfWeek() {
		return getProperties().getWeekStartDay().getValue() % 7 + 1;
	}

	/**
	 * @return a number format with the project's decimal and thousands separators
	 */
	public NumberFormat getNumberFormat() {
		DecimalFormatSymbols symbols = new DecimalFormatSymbols();
		symbols.setDecimalSeparator(getProperties().getDecimalSeparator());
		symbols.setGroupingSeparator(getProperties().getThousandsSeparator());
		return new DecimalFormat("#,##0.##", symbols);
	}

	/**
	 * @return the project's date format, date order and date separator, or null if it has none
	 */
	public DateSettings getDateSettings() {
		ProjectProperties properties = getProperties();
		if (properties.getDateFormat() == null || properties.getDateOrder() == null) {
			return null;
		}
		return new DateSettings(properties.getDateFormat().getValue(),
				DateOrder.valueOf(properties.getDateOrder().name()), String.valueOf(properties.getDateSeparator()));
	}

	/**
	 * @return the columns of the table of the file's first task view (empty if it has none)
	 */
	public Object getSettings() {
		return settings;
	}

	/**
	 * @return the ids of the columns that are not offered; none
	 */
	public ArrayList<Integer> getFeatureIds() {
		return new ArrayList<Integer>();
	}

	/**
	 * @return true if resource details are to be withheld; never
	 */
	public boolean getFeatureFlag() {
		return false;
	}

	public String getFilePath() {
		return filePath;
	}

	/**
	 * @return the project title, else its name, else the file name
	 */
	public String getName() {
		ProjectProperties properties = getProperties();
		if (properties.getProjectTitle() != null && !properties.getProjectTitle().isEmpty()) {
			return properties.getProjectTitle();
		}
		if (properties.getName() != null && !properties.getName().isEmpty()) {
			return properties.getName();
		}
		return filePath == null ? "" : new File(filePath).getName();
	}

	/**
	 * @return true if the file cannot be written
	 */
	public boolean isReadOnly() {
		return filePath != null && !new File(filePath).canWrite();
	}

	/**
	 * @return true when a project is loaded
	 */
	public boolean canExport() {
		return file != null;
	}

	public void export(String path) throws SaveException {
		save(path);
	}

	/**
	 * Writes the project; the extension of the path chooses the format (.mpx, .json, .xer, .sdef, .planner,
	 * .pmxml), else it is written as MSPDI XML.
	 */
	public void save(String path) throws SaveException {
		FileFormat format = FileFormat.MSPDI;
		for (FileFormat candidate : FileFormat.values()) {
			if (path.toLowerCase().endsWith("." + candidate.name().toLowerCase())) {
				format = candidate;
			}
		}
		try {
			new UniversalProjectWriter(format).write(file, path);
		} catch (IOException e) {
			throw new SaveException("Error writing file", e);
		}
	}

	/**
	 * Sets the font of the default text styles.
	 */
	public static void setFontName(String name) {
		fontName = name;
		Context.initialize();
	}

	/**
	 * Writes a list of filter conditions as an expression that ExpressionParser reads back.
	 */
	public String format(LinkedList<FilterCondition> conditions) {
		StringBuilder expression = new StringBuilder();
		for (FilterCondition condition : conditions) {
			if (expression.length() > 0) {
				expression.append(condition.isAnd() ? " AND " : " OR ");
			}
			expression.append('[').append(condition.getColumnId()).append("] ").append(condition.getOperator());
			for (Object operand : new Object[] { condition.getValue1(), condition.getValue2() }) {
				if (operand instanceof String) {
					expression.append(" \"").append(((String) operand).replace("\\", "\\\\").replace("\"", "\\\""))
							.append('"');
				} else if (operand instanceof Date) {
					expression.append(" #").append(new SimpleDateFormat(ExpressionParser.DATE_PATTERN).format(operand))
							.append('#');
				} else if (operand != null) {
					expression.append(' ').append(operand);
				}
			}
		}
		return expression.toString();
	}

	/**
	 * @return false for a filter expression that leaves tasks out; true for "any value" and for other text
	 *         (the filter toolbar's labels)
	 */
	public boolean isKnown(String expression) {
		LinkedList<FilterCondition> conditions = ExpressionParser.read(expression);
		if (conditions != null) {
			for (FilterCondition condition : conditions) {
				if (condition.getOperator() != ConditionValue.IS_ANY_VALUE) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * @return true if the text is a filter expression written by format
	 */
	public boolean hasField(String expression) {
		return ExpressionParser.read(expression) != null;
	}

	/**
	 * @return true if the task passes the filter expression (see ExpressionParser.parse); weeks start on the
	 *         project's first day of the week
	 */
	public boolean matches(Account account, String expression) {
		LinkedList<FilterCondition> conditions = ExpressionParser.parse(expression);
		int firstDayOfWeek = getFirstDayOfWeek();
		boolean passed = false;
		boolean group = true;
		for (FilterCondition condition : conditions) {
			if (!condition.isAnd() && condition != conditions.getFirst()) {
				passed |= group;
				group = true;
			}
			group = group && condition.matches(account, firstDayOfWeek);
		}
		return passed || group;
	}

	/**
	 * @return true if the task passes the filter text of a view (Document2.getText), an expression as above
	 */
	public boolean evaluate(Account account, String text) {
		return matches(account, text);
	}
}
