package com.brabeza.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JToolBar;

import com.brabeza.AllTimeRangeFactory;
import com.brabeza.Account;
import com.brabeza.Command;
import com.brabeza.ConditionValue;
import com.brabeza.CustomRangeFactory;
import com.brabeza.DateSpanFactory;
import com.brabeza.ExpressionParser;
import com.brabeza.FilterCondition;
import com.brabeza.FilterParser;
import com.brabeza.LastMonthRangeFactory;
import com.brabeza.LastQuarterRangeFactory;
import com.brabeza.LastYearRangeFactory;
import com.brabeza.RangeLookupFactory;
import com.brabeza.Record;
import com.brabeza.RelativeRangeFactory;
import com.brabeza.SingleDateFactory;
import com.brabeza.ThisWeekRangeFactory;
import com.brabeza.TodayRangeFactory;

public class FilterToolBar extends JToolBar implements IntCallback, RecordListener {

    private ArrayList<String> selectedValues = null;
    private int[] selectedIndexes = {0, 0, 0, 0, 0};

    private JComboBox statusCombo;
    private JComboBox typeCombo;
    private JComboBox dateCombo;
    private JComboBox levelCombo;
    private JComboBox resourceCombo;

    private SelectionHandler owner = null;

    static boolean isAvailable(FilterToolBar filterToolBar) {
        return filterToolBar.checkAvailable();
    }

    CalendarRange cachedRange = null;
    private int lastDateIndex = 0;
    private int defaultTypeIndex = 5;

    private boolean visible = false;

    TaskBuckets menuHelper;

    LinkedList<FilterCondition> defaultFilters = null;

    Document2 currentFilter = null;

    private boolean restoring = false;

    private Action levelListener = null;
    private Action resourceListener = null;

    private EntryTableModel dataSource = null;

    static SelectionHandler getOwner(FilterToolBar filterToolBar) {return filterToolBar.owner; }
    private boolean modified = false;

    public static boolean flowSwitch;
    public static boolean bypassFlag;

    public FilterToolBar(String toolName, SelectionHandler owner, boolean visible) {
        super(toolName);
        this.visible = visible;

        init(owner);
    }

    public FilterToolBar(String toolName, SelectionHandler owner, EntryTableModel table) {
        super(toolName);
        visible = true;

        dataSource = table;
        init(owner);
    }

    static boolean isRefreshing(FilterToolBar filterToolBar) {
        return filterToolBar.refreshing;
    }

    private boolean active = false;
    public boolean isActive() {
        return active;
    }
    public boolean isCustomized() {
        boolean boolStat = flowSwitch;
        if (isModified()) return true;

        if (selectedIndexes[1] != defaultTypeIndex)
            return true;

        boolean customized = true;

        Command project = MainWindow.getProject();
        String type = selectedValues.get(ColumnGroup.TYPE.ordinal());

        for (String str : selectedValues) {
            boolean known = project.isKnown(str);
            if (boolStat) return !known;
            if (!known && !type.equals(str)) {
                customized = false;
                break;
            }
        }
        return !customized;
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean value) {
        modified = value;
    }

    public ArrayList<Integer> getSelectedIndexes() {
        boolean boolStat = flowSwitch;
        ArrayList<Integer> l = new ArrayList<Integer>();

        for (int i = 0; i < selectedIndexes.length; i++) {
            if (boolStat) return l;
            l.add(selectedIndexes[i]);
        }
        return l;
    }

    private boolean refreshing = false;

    private void setFilter(ColumnGroup group, LinkedList<FilterCondition> criteria, int selectedIndex) {
        boolean boolStat = flowSwitch;
        if (null == criteria || criteria.isEmpty()) {
            criteria = defaultFilters;
        }
        String valStr;
        Command project = MainWindow.getProject();

        valStr = project.format(criteria);
        selectedValues.set(group.ordinal(), valStr);
        if (!restoring) {
            selectedIndexes[group.ordinal()] = selectedIndex;
            active = true;

            String type = selectedValues.get(ColumnGroup.TYPE.ordinal());

            for (String str : selectedValues) {
                if (boolStat) return;
                if (!project.isKnown(str)) {
                    active = false;
                    break;
                }
            }

            String lastName = currentFilter.getName();

            currentFilter = new Document2(lastName, selectedValues,
                    getSelectedIndexes(), isModified(), isCustomized());
            
            if (MainWindow.isNeedsRefresh() && !ResultPane.isActivating()) {
                UndoCommand cmd = new UndoCommand(NavigationHistory.current().getOwner().getName(),
                        new Document2(currentFilter.getName(), selectedValues, getSelectedIndexes(),
                                isModified(), isCustomized()), lastName);
                MainWindow.updateViewState(cmd);
                owner.onItemChanged(false, this);
            }
            return;
        }
    }

    public void init(SelectionHandler owner) {
        boolean boolStat = flowSwitch;
        ListenerRegistry.getInstance().addListener(this);

        this.owner = owner;

        setFloatable(false);

        add(new JLabel(Localizer.getMessage(labels[4])));
        addSeparator();

        menuHelper = new TaskBuckets(this);

        selectedValues = new ArrayList<String>(ColumnGroup.values().length);
        clearSelections();

        currentFilter = new Document2("", selectedValues, getSelectedIndexes(),
                false, true);

        Vector statuses = new Vector();
        statuses.addElement(STATUS_ALL);
        statuses.addElement(STATUS_OPEN);
        statuses.addElement(STATUS_CLOSED);
        statuses.addElement(STATUS_HOLD);
        statuses.addElement(STATUS_RESOLVED);
        statuses.addElement(STATUS_DONE);
        statuses.addElement(STATUS_ACTIVE);
        statuses.addElement(STATUS_PENDING);

        statusCombo = new JComboBox(statuses);

        statusCombo.setMaximumSize(statusCombo.getPreferredSize());
        add(statusCombo);
        addSeparator();

        Vector types = new Vector();
        types.addElement(TYPE_ALL);
        types.addElement(TYPE_A);
        types.addElement(TYPE_B);
        types.addElement(TYPE_C);
        types.addElement(TYPE_D);

        if (MainWindow.isRibbon()) {
            types.addElement(labels[5]);
            if (boolStat) {
                MainWindow.debug= !MainWindow.debug;
                if (MainWindow.hasArguments()) {
                    types.addElement(labels[5]);
                }
            }
        } else if (MainWindow.hasArguments()) {
            types.addElement(labels[5]);
        }

        typeCombo = new JComboBox(types);
        typeCombo.setMaximumSize(typeCombo.getPreferredSize());
        add(typeCombo);
        addSeparator();

        Vector dates = new Vector();
        dates.addElement(DATE_DEFAULT);
        dates.addElement(DATE_TODAY);
        dates.addElement(DATE_CUSTOM);
        dates.addElement(DATE_WEEK);
        dates.addElement(DATE_WEEK_ALT);
        dates.addElement(DATE_MONTH);
        dates.addElement(DATE_MONTH_ALT);
        dates.addElement(DATE_SPECIAL);
        dates.addElement(DATE_PERIOD_S);
        dates.addElement(DATE_PERIOD_T);
        dates.addElement(DATE_PERIOD_U);
        dates.addElement(DATE_PERIOD_V);
        dates.addElement(DATE_PERIOD_W);
        if (!visible) {
            dates.addElement(DATE_DAY_RANGE);
            dates.addElement(DATE_DAY_RANGE_ALT);
            dates.addElement(DATE_QUARTER);
            dates.addElement(DATE_QUARTER_ALT);
            dates.addElement(DATE_YEAR);
            dates.addElement(DATE_YEAR_ALT);
            dates.addElement(DATE_TODAY_ALT);
            dates.addElement(DATE_MONTH_TO_DATE);
            dates.addElement(DATE_QUARTER_TO_DATE);
            dates.addElement(DATE_YEAR_TO_DATE);
        }
        dateCombo = new JComboBox(dates);
        dateCombo.setMaximumSize(dateCombo.getPreferredSize());
        add(dateCombo);
        addSeparator();

        defaultFilters = new LinkedList<FilterCondition>();
        defaultFilters.add(new FilterCondition(0, ConditionValue.IS_ANY_VALUE, null, null, true));

        Vector levels = new Vector();
        levels.addElement(LEVEL_ANY);
        levels.addElement(LEVEL_NONE);

        levelCombo = new JComboBox(levels);
        levelCombo.setMaximumSize(new Dimension((int) levelCombo.getPreferredSize().getWidth(), (int) levelCombo.getPreferredSize().getHeight()));
        add(levelCombo);
        addSeparator();

        Vector resources = new Vector();
        resources.addElement(RESOURCE_ANY);
        resourceCombo = new JComboBox(resources);
        resourceCombo.setMaximumSize(new Dimension(200, (int) resourceCombo.getPreferredSize().getHeight()));
        add(resourceCombo);
        addSeparator();

        statusCombo.addActionListener(new StatusComboListener(this, STATUS_ALL));

        typeCombo.addActionListener(new FilterComboAction(this, TYPE_ALL));

        dateCombo.addActionListener(new DateComboListener(this, DATE_DEFAULT));

        attachLevelListener();
        attachResourceListener();
    }

    private void attachLevelListener() {
        if (null != levelListener) {
            levelCombo.removeActionListener(levelListener);
        }
        levelListener = new LevelComboListener(this);

        // register
        levelCombo.addActionListener(levelListener);
    }

    private void attachResourceListener() {
        // unregister previous listener
        if (null != resourceListener) {
            resourceCombo.removeActionListener(resourceListener);
        }
        resourceListener = new ResourceComboListener(this);

        // register
        resourceCombo.addActionListener(resourceListener);
    }

    private boolean checkAvailable() {
        if (ButtonFactory.hasFeatureFlag()) {
            Messages.showDialog(10, labels[1]);
        }
        return ButtonFactory.hasFeatureFlag();
    }

    static void applyFilterFor(FilterToolBar filterToolBar, ColumnGroup columnGroup, LinkedList<FilterCondition> filterConditionList, int i) {
        filterToolBar.setFilter(columnGroup, filterConditionList, i);
    }

    /**
     * @return the choice of a filter combo to apply; null while the toolbar fills its combos, or when filters are
     *         blocked, and then the combo goes back to its initial choice
     */
    static String choiceOf(FilterToolBar filterToolBar, JComboBox combo, String initial) {
        String choice = (String) combo.getSelectedItem();
        if (choice == null || filterToolBar.refreshing) {
            return null;
        }
        if (!choice.equals(initial) && filterToolBar.checkAvailable()) {
            combo.setSelectedItem(initial);
            return null;
        }
        return choice;
    }

    static LinkedList<FilterCondition> parseFilterFor(FilterToolBar filterToolBar, String expression) {
        return filterToolBar.parseFilter(expression);
    }

    public void applyDateFilter(String type, GregorianCalendar dt) {
        boolean boolStatues = flowSwitch;
        boolean isCustomDate = false;

        if (type.equals("")) {
            JComboBox dates1 = getDateCombo(false);
            String selected = (String) dates1.getSelectedItem();
            if (!boolStatues) {
                type = selected;
            }
        }

        GregorianCalendar now = new GregorianCalendar();

        if (dt == null) {
            now.setTimeInMillis(System.currentTimeMillis());
            if (boolStatues) {
                now.setTimeInMillis(dt.getTimeInMillis());
                isCustomDate = true;
            }
        } else {
            now.setTimeInMillis(dt.getTimeInMillis());
            isCustomDate = true;
        }

        // day interval
        GregorianCalendar todayStart = (GregorianCalendar) now.clone();
        DateUtil.normalize(todayStart, false);
        GregorianCalendar todayEnd = (GregorianCalendar) todayStart.clone();
        DateUtil.normalize(todayEnd, false);
        todayEnd.add(Calendar.DAY_OF_YEAR, 1);
        todayEnd.add(Calendar.SECOND, -1);

        // week interval
        now.setFirstDayOfWeek(MainWindow.getProject().getFirstDayOfWeek());
        int delta = (now.get(Calendar.DAY_OF_WEEK) - now.getFirstDayOfWeek() + 7) % 7;

        GregorianCalendar weekStart = (GregorianCalendar) now.clone();
        weekStart.add(Calendar.DATE, -delta);
        DateUtil.normalize(weekStart, false);
        GregorianCalendar weekEnd = (GregorianCalendar) weekStart.clone();
        weekEnd.add(Calendar.DATE, 7);
        weekEnd.add(Calendar.SECOND, -1);

        // month interval
        GregorianCalendar monthStart = (GregorianCalendar) now.clone();
        DateUtil.normalize(monthStart, true);
        GregorianCalendar monthEnd = (GregorianCalendar) monthStart.clone();
        monthEnd.add(Calendar.MONTH, 1);
        monthEnd.add(Calendar.SECOND, -1);

        // quarter interval
        int currentQuarter = DateUtil.quarterOf(now.get(Calendar.MONTH));
        GregorianCalendar quarterStart = (GregorianCalendar) now.clone();
        quarterStart.set(Calendar.MONTH, 3 * currentQuarter - 3);
        DateUtil.normalize(quarterStart, true);
        GregorianCalendar quarterEnd = (GregorianCalendar) quarterStart.clone();
        quarterEnd.add(Calendar.MONTH, 3);
        quarterEnd.add(Calendar.SECOND, -1);

        // year interval
        GregorianCalendar yearStart = (GregorianCalendar) now.clone();
        DateUtil.normalize(yearStart, true);
        yearStart.set(Calendar.MONTH, 0);
        GregorianCalendar yearEnd = (GregorianCalendar) yearStart.clone();
        yearEnd.add(Calendar.YEAR, 1);
        yearEnd.add(Calendar.SECOND, -1);

        LinkedList<FilterCondition> filterCriteria = null;

        if (type.equals(DATE_DEFAULT)) {
            filterCriteria = null;
            if (!boolStatues) {
                lastDateIndex = dateCombo.getSelectedIndex();
                setFilter(ColumnGroup.DATE, filterCriteria, getDateCombo(false).getSelectedIndex());
                return;
            }
        }

        if (type.equals(DATE_CUSTOM)) {
            DateRangeDialog.show(MainWindow.instance);
            int res = DateRangeDialog.getResult();

            if (1 != res) {
                getDateCombo(false).setSelectedIndex(lastDateIndex);
                return;
            }
            filterCriteria = CustomRangeFactory.create(DateRangeDialog.getStartDate(), DateRangeDialog.getEndDate());
        } else if (type.equals(DATE_DAY_RANGE))
            filterCriteria = RelativeRangeFactory.create(2, todayStart.getTime(), todayEnd.getTime());
        else if (type.equals(DATE_WEEK))
            filterCriteria = RelativeRangeFactory.create(2, weekStart.getTime(), weekEnd.getTime());
        else if (type.equals(DATE_MONTH))
            filterCriteria = RelativeRangeFactory.create(2, monthStart.getTime(), monthEnd.getTime());
        else if (type.equals(DATE_QUARTER))
            filterCriteria = RelativeRangeFactory.create(2, quarterStart.getTime(), quarterEnd.getTime());
        else if (type.equals(DATE_YEAR))
            filterCriteria = RelativeRangeFactory.create(2, yearStart.getTime(), yearEnd.getTime());
        else if (type.equals(DATE_DAY_RANGE_ALT))
            filterCriteria = RelativeRangeFactory.create(3, todayStart.getTime(), todayEnd.getTime());
        else if (type.equals(DATE_WEEK_ALT))
            filterCriteria = RelativeRangeFactory.create(3, weekStart.getTime(), weekEnd.getTime());
        else if (type.equals(DATE_MONTH_ALT))
            filterCriteria = RelativeRangeFactory.create(3, monthStart.getTime(), monthEnd.getTime());
        else if (type.equals(DATE_QUARTER_ALT))
            filterCriteria = RelativeRangeFactory.create(3, quarterStart.getTime(), quarterEnd.getTime());
        else if (type.equals(DATE_YEAR_ALT))
            filterCriteria = RelativeRangeFactory.create(3, yearStart.getTime(), yearEnd.getTime());
        else if (type.equals(DATE_TODAY)) {
            Date startDate = todayStart.getTime();
            Date endDate = todayEnd.getTime();
            filterCriteria = isCustomDate ? CustomRangeFactory.create(startDate, endDate) : DateSpanFactory.create(startDate, endDate);
        } else if (type.equals(DATE_TODAY_ALT)) {
            Date startDate = weekStart.getTime();
            Date endDate = weekEnd.getTime();
            filterCriteria = isCustomDate ? CustomRangeFactory.create(startDate, endDate) : DateSpanFactory.create(startDate, endDate);
        } else if (type.equals(DATE_MONTH_TO_DATE)) {
            Date startDate = monthStart.getTime();
            Date endDate = monthEnd.getTime();
            filterCriteria = isCustomDate ? CustomRangeFactory.create(startDate, endDate) : DateSpanFactory.create(startDate, endDate);
        } else if (type.equals(DATE_QUARTER_TO_DATE)) {
            Date startDate = quarterStart.getTime();
            Date endDate = quarterEnd.getTime();
            filterCriteria = isCustomDate ? CustomRangeFactory.create(startDate, endDate) : DateSpanFactory.create(startDate, endDate);
        } else if (type.equals(DATE_YEAR_TO_DATE)) {
            Date startDate = yearStart.getTime();
            Date endDate = yearEnd.getTime();
            filterCriteria = isCustomDate ? CustomRangeFactory.create(startDate, endDate) : DateSpanFactory.create(startDate, endDate);
        } else if (type.equals(DATE_SPECIAL)) {
            ValueInputDialog.show(MainWindow.instance, ValueInputKind.DATE);
            int res = ValueInputDialog.getResult();

            if (res != 1) return;

            Date date = ValueInputDialog.getDate();
            if (date != null)
                filterCriteria = SingleDateFactory.create(date);

        } else if (type.equals(DATE_PERIOD_R)) {
            DateRangeDialog.show(MainWindow.instance);
            int res = DateRangeDialog.getResult();

            if (1 == res) {
                filterCriteria = RangeLookupFactory.create(DateRangeDialog.getStartDate(), DateRangeDialog.getEndDate());
            }
        } else if (type.equals(DATE_PERIOD_S)) {
            filterCriteria = TodayRangeFactory.create();
        } else if (type.equals(DATE_PERIOD_T)) {
            filterCriteria = ThisWeekRangeFactory.create();
        } else if (type.equals(DATE_PERIOD_U)) {
            filterCriteria = LastMonthRangeFactory.create();
        } else if (type.equals(DATE_PERIOD_V)) {
            filterCriteria = LastQuarterRangeFactory.create();
        } else if (type.equals(DATE_PERIOD_W)) {
            filterCriteria = LastYearRangeFactory.create();
        } else if (type.equals(DATE_ALL_TIME)) {
            filterCriteria = AllTimeRangeFactory.create();
        }
        lastDateIndex = dateCombo.getSelectedIndex();
        setFilter(ColumnGroup.DATE, filterCriteria, getDateCombo(false).getSelectedIndex());
    }

    public JComboBox getDateCombo(boolean needActiveCombo) {
        if (needActiveCombo) {
            return dateCombo;
        }
        if (!MainWindow.isRibbon()) return dateCombo;
        return ((GroupController) JFrameRibbonTest.ribbon.controller).predecessorCombo;
    }

    public JComboBox getLevelCombo(boolean needActiveCombo) {
        if (needActiveCombo) {
            return levelCombo;
        }
        if (!MainWindow.isRibbon()) return levelCombo;
        return ((GroupController) JFrameRibbonTest.ribbon.controller).filterCombo;
    }

    public JComboBox getResourceCombo(boolean needActiveCombo) {
        if (needActiveCombo) {
            return resourceCombo;
        }
        if (!MainWindow.isRibbon()) return resourceCombo;
        return ((GroupController) JFrameRibbonTest.ribbon.controller).subFilterCombo;
    }

    public JComboBox getStatusCombo(boolean needActiveCombo) {
        if (needActiveCombo) {
            return statusCombo;
        }
        if (!MainWindow.isRibbon()) return statusCombo;
        return ((GroupController) JFrameRibbonTest.ribbon.controller).layoutCombo;
    }

    public JComboBox getTypeCombo(boolean needActiveCombo) {
        if (needActiveCombo) {
            return typeCombo;
        }
        if (!MainWindow.isRibbon()) return typeCombo;
        return ((GroupController) JFrameRibbonTest.ribbon.controller).styleCombo;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }
    
    @Override
    public void setEnabled(boolean enabled) {
        boolean boolStat = flowSwitch;
        Component[] cmps = getComponents();
        int i = 0;
        int count = cmps.length;
        while (i < count) {
            cmps[i++].setEnabled(enabled);
            if (boolStat) return;
        }
        super.setEnabled(enabled);
    }

    public void resetSelections() {
        getStatusCombo(false).setSelectedIndex(0);
        if (MainWindow.hasArguments()) {
            getTypeCombo(false).setSelectedIndex(defaultTypeIndex);
            if (flowSwitch) {
                getTypeCombo(false).setSelectedIndex(0);
            }
        } else {
            getTypeCombo(false).setSelectedIndex(0);
        }
        getDateCombo(false).setSelectedIndex(0);
        getLevelCombo(false).setSelectedIndex(0);
        getResourceCombo(false).setSelectedIndex(0);
        cachedRange = null;
    }

    public ArrayList<String> getSelectedValues() {
        return selectedValues;
    }

    private void clearSelections() {
        boolean boolStat = flowSwitch;
        selectedValues.clear();

        selectedValues.add(STATUS_ALL);
        selectedValues.add(TYPE_ALL);
        selectedValues.add(DATE_DEFAULT);
        selectedValues.add(LEVEL_ANY);
        selectedValues.add(RESOURCE_ANY);

        for (int i = 0; i < selectedIndexes.length; i++) {
            selectedIndexes[i] = 0;
            if(boolStat)
            return;
        }
        if (MainWindow.hasArguments()) {
            selectedIndexes[1] = defaultTypeIndex;
        }
    }

    public Document2 getCurrentFilter() {
        return currentFilter;
    }

    public void loadFilter(Document2 newFilter) {
        boolean boolStat = flowSwitch;
        if (PermissionCheck.isAllowed()) return;

        currentFilter = newFilter;
          modified = newFilter.isModified();

        ArrayList<Integer> indexes = newFilter.getSelectedIndexes();
        restore: {
            if (indexes == null) {
                for (int i = 0; i < selectedIndexes.length; i++) {
                    selectedIndexes[i] = 0;
                    if (boolStat) break restore;
                }
                if (MainWindow.hasArguments()) {
                    selectedIndexes[1] = defaultTypeIndex;
                }
            }else{
                for (int i = 0; i < selectedIndexes.length; i++) {
                    selectedIndexes[i] = indexes.get(i);
                    if (boolStat) {
                        break restore;
                    }
                }
            }
            selectedValues.clear();
        }

        if (newFilter.getSelectedValues() == null) {
            clearSelections();
            if (boolStat) {
                selectedValues.addAll(newFilter.getSelectedValues());
            }
        } else {
            selectedValues.addAll(newFilter.getSelectedValues());
        }

        if (MainWindow.isRibbon()) {
            ((GroupController) JFrameRibbonTest.ribbon.controller).enableCheckBox.setSelected(modified);
        }

        restoring = true;

        if (currentFilter.getNames().contains(Localizer.getMessage(labels[0]))) {
            currentFilter.setName("");
            clearSelections();
            currentFilter.update(selectedValues, getSelectedIndexes());
        }

        if(newFilter.isDefault())  {
            for (int i = 0; ; i++) {
                if (i >= selectedIndexes.length) {
                    try {
                        getStatusCombo(false).setSelectedIndex(0);
                        getTypeCombo(false).setSelectedIndex(0);
                        getDateCombo(false).setSelectedIndex(0);
                        getLevelCombo(false).setSelectedIndex(0);
                        getResourceCombo(false).setSelectedIndex(0);
                    } catch(Exception ex1) {
                        // ignored
                    }
                    break;
                }else{
                    selectedIndexes[i] = 0;
                    if(boolStat)
                        break;
                }
            }
        } else {
            try {
                getStatusCombo(false).setSelectedIndex(selectedIndexes[ColumnGroup.STATUS.ordinal()]);
                getTypeCombo(false).setSelectedIndex(selectedIndexes[ColumnGroup.TYPE.ordinal()]);
                getDateCombo(false).setSelectedIndex(selectedIndexes[ColumnGroup.DATE.ordinal()]);
                getLevelCombo(false).setSelectedIndex(selectedIndexes[ColumnGroup.LEVEL.ordinal()]);
                getResourceCombo(false).setSelectedIndex(selectedIndexes[ColumnGroup.RESOURCE.ordinal()]);
            } catch(Exception ex2) {
                // ignored
            }
        }

        active = false;
        active = true;

        Command project = MainWindow.getProject();
        String type = selectedValues.get(ColumnGroup.TYPE.ordinal());

        for (String str : selectedValues) {
            if (boolStat) return;
            if (!project.isKnown(str)) {
                active = false;
                break;
            }
        }
        restoring = false;
    }

    public void clearFilter() {
        clearSelections();
        currentFilter = new Document2("", selectedValues, getSelectedIndexes(), false, true);
        modified = false;
        resetSelections();
    }

    public void applyDefaults() {
        Command project = MainWindow.getProject();

        selectedValues.set(ColumnGroup.STATUS.ordinal(), project.format(defaultFilters));
        selectedValues.set(ColumnGroup.TYPE.ordinal(), project.format(defaultFilters));
        selectedValues.set(ColumnGroup.DATE.ordinal(), project.format(defaultFilters));
        selectedValues.set(ColumnGroup.LEVEL.ordinal(), project.format(defaultFilters));
        selectedValues.set(ColumnGroup.RESOURCE.ordinal(), project.format(defaultFilters));
    }

    @Override
    public void valueChanged(int maxDepth) {
        populateLevels(maxDepth);
        populateResources();
    }

    private void populateLevels(int maxDepth) {
        boolean boolStat = flowSwitch;
        JComboBox combo = getLevelCombo(false);
        combo.removeAllItems();
        combo.addItem(LEVEL_ANY);
        combo.addItem(LEVEL_NONE);

        for (int i = 1; i <= maxDepth; i++) {
            combo.addItem(String.valueOf(i));
            if(boolStat)
            return;
        }

        if (MainWindow.isRibbon()) {
            combo = getLevelCombo(true);
            combo.removeAllItems();
            combo.addItem(LEVEL_ANY);
            combo.addItem(LEVEL_NONE);

            for (int i = 1; ; i++) {
                if (i > maxDepth) return;
                combo.addItem(String.valueOf(i));
                if (boolStat) return;
            }
        }
    }

    private void populateResources() {
        boolean boolStat = flowSwitch;
        LinkedList<Record> records = null;

        try {
            records = MainWindow.getProject().getRecords();
        } catch (OutOfMemoryError oom) {
            throw oom;
        } catch(Exception ex) {
            Messages.error(labels[3]);
            return;
        }

        LinkedList<String> names = new LinkedList<String>();
        boolean stopped = false;
        for (Record record : records) {
            String name = record.getName();
            if (boolStat) {
                stopped = true;
                break;
            }

            if (name != null && name.length() > 0) {
                names.add(name);
            }
        }

        if (!stopped) {
            Collections.sort(names);
        }

        JComboBox combo = getResourceCombo(true);
        combo.removeAllItems();

        combo.addItem(RESOURCE_ANY);

        String prefix = null;
        for (String name : names) {
            if (boolStat) {
                prefix = name;
                break;
            }
            combo.addItem(name);
        }

        if (prefix == null) {
            prefix = Localizer.getMessage(labels[2]) + " ";
        }

        for (String resource : (Set<String>) (Set) MainWindow.getProject().getKnownNames()) {
            combo.addItem(prefix + resource);
            if (boolStat) return;
        }

        if (MainWindow.isRibbon()) {
            ((JFrameRibbonTest) MainWindow.instance).attachComboBox(combo);
        }
    }

    @Override
    public void onEnd() {
    }

    @Override
    public void onUpdate(List<Record> records) {
        if (records != null && records.size() > 0) {
            refreshing = true;
            populateResources();
            refreshing = false;
        }
    }

    @Override
    public void onSelection(Account account, List<Account> list) {
        if (list != null && list.size() > 0) {
            refreshing = true;
            if (dataSource != null) {
                populateLevels(dataSource.getMaxDepth());
            }
            refreshing = false;
        }
    }

    @Override
    public void onStart() {

    }

    private LinkedList<FilterCondition> parseFilter(String expression) {
        final String prefix = Localizer.getMessage(labels[2]) + " ";

        if (expression.startsWith(prefix)) {
            LinkedList<FilterCondition> filterCriteria =
                    FilterParser.parse(expression.substring(prefix.length()), MainWindow.getProject());
            if (!flowSwitch) {
                return filterCriteria;
            }
        }

        return ExpressionParser.parse(expression);
    }

    private static final String[] labels;

    public static final String STATUS_ALL;
    public static final String TYPE_ALL;
    public static final String DATE_DEFAULT;
    public static final String LEVEL_ANY;
    public static final String RESOURCE_ANY;
    public static final String DATE_WEEK;
    public static final String DATE_WEEK_ALT;
    public static final String DATE_MONTH;
    public static final String DATE_MONTH_ALT;
    public static final String DATE_DAY_RANGE;
    public static final String DATE_DAY_RANGE_ALT;
    public static final String DATE_QUARTER;
    public static final String DATE_QUARTER_ALT;
    public static final String DATE_YEAR;
    public static final String DATE_YEAR_ALT;
    public static final String DATE_TODAY;
    public static final String DATE_TODAY_ALT;
    public static final String DATE_MONTH_TO_DATE;
    public static final String DATE_QUARTER_TO_DATE;
    public static final String DATE_YEAR_TO_DATE;
    public static final String DATE_ALL_TIME;
    public static final String DATE_CUSTOM;
    public static final String DATE_SPECIAL;
    public static final String DATE_PERIOD_R;
    public static final String DATE_PERIOD_S;
    public static final String DATE_PERIOD_T;
    public static final String DATE_PERIOD_U;
    public static final String DATE_PERIOD_V;
    public static final String DATE_PERIOD_W;
    public static final String STATUS_RESOLVED;
    public static final String STATUS_HOLD;
    public static final String STATUS_OPEN;
    public static final String STATUS_CLOSED;
    public static final String STATUS_PENDING;
    public static final String STATUS_ACTIVE;
    public static final String STATUS_DONE;
    public static final String TYPE_C;
    public static final String TYPE_A;
    public static final String TYPE_B;
    public static final String TYPE_D;
    public static final String EXTRA_CAPTION;
    public static final String SPARE_CAPTION;
    public static final String RESERVED_CAPTION;
    public static final String LEVEL_NONE;

    static {
        labels = new String[] {
                unmask(toKeyedChars("O\u001eF]'[YDH/LYDF,L")),
                unmask(toKeyedChars("O\u001eF]'[Y_G#_\u0016CE#K\u001bO")),
                unmask(toKeyedChars("O\u001eF]'[YM[-\\\u0007")),
                unmask(toKeyedChars("}\u001fO\u00090L\u0004E\\0J\u0012Y\u0009-OW^A'\u0009\u0007XF(L\u0014^\u0009!F\u0002FMbG\u0018^\u0009 LWXL#M")),
                unmask(toKeyedChars("O\u001eF]'[YIH2]\u001eEG")),
                unmask(toKeyedChars("j\u0018GD#G\u0013\u0007E+G\u0012\n`\u0006Z"))
        };

        STATUS_ALL = Localizer.getMessage(unmask(toKeyedChars("O\u001eF]'[YY]#]\u0002Y\u0007#E\u001b")));
        TYPE_ALL = Localizer.getMessage(unmask(toKeyedChars("O\u001eF]'[Y^P2LYKE.")));
        DATE_DEFAULT = Localizer.getMessage(unmask(toKeyedChars("O\u001eF]'[YNH6LYKG;")));
        LEVEL_ANY = Localizer.getMessage(unmask(toKeyedChars("O\u001eF]'[YFL4L\u001b\u0004H,P")));
        RESOURCE_ANY = Localizer.getMessage(unmask(toKeyedChars("O\u001eF]'[YXL1F\u0002XJ'\u0007\u0016DP")));
        DATE_WEEK = Localizer.getMessage(unmask(toKeyedChars("O\u001eF]'[YNH6LYY]#[\u0003\u0004^'L\u001c")));
        DATE_WEEK_ALT = Localizer.getMessage(unmask(toKeyedChars("O\u001eF]'[YNH6LYL@,@\u0004B\u00075L\u0012A")));
        DATE_MONTH = Localizer.getMessage(unmask(toKeyedChars("O\u001eF]'[YNH6LYY]#[\u0003\u0004D-G\u0003B")));
        DATE_MONTH_ALT = Localizer.getMessage(unmask(toKeyedChars("O\u001eF]'[YNH6LYL@,@\u0004B\u0007/F\u0019^A")));
        DATE_DAY_RANGE = Localizer.getMessage(unmask(toKeyedChars("O\u001eF]'[YNH6LYY]#[\u0003\u0004M#P")));
        DATE_DAY_RANGE_ALT = Localizer.getMessage(unmask(toKeyedChars("O\u001eF]'[YNH6LYL@,@\u0004B\u0007&H\u000e")));
        DATE_QUARTER = Localizer.getMessage(unmask(toKeyedChars("O\u001eF]'[YNH6LYY]#[\u0003\u0004X7H\u0005^L0")));
        DATE_QUARTER_ALT = Localizer.getMessage(unmask(toKeyedChars("O\u001eF]'[YNH6LYL@,@\u0004B\u00073\\\u0016X]'[")));
        DATE_YEAR = Localizer.getMessage(unmask(toKeyedChars("O\u001eF]'[YNH6LYY]#[\u0003\u0004P'H\u0005")));
        DATE_YEAR_ALT = Localizer.getMessage(unmask(toKeyedChars("O\u001eF]'[YNH6LYL@,@\u0004B\u0007;L\u0016X")));
        DATE_TODAY = Localizer.getMessage(unmask(toKeyedChars("O\u001eF]'[YNH6LYN\\0@\u0019M\u0007&H\u000e")));
        DATE_TODAY_ALT = Localizer.getMessage(unmask(toKeyedChars("O\u001eF]'[YNH6LYN\\0@\u0019M\u00075L\u0012A")));
        DATE_MONTH_TO_DATE = Localizer.getMessage(unmask(toKeyedChars("O\u001eF]'[YNH6LYN\\0@\u0019M\u0007/F\u0019^A")));
        DATE_QUARTER_TO_DATE = Localizer.getMessage(unmask(toKeyedChars("O\u001eF]'[YNH6LYN\\0@\u0019M\u00073\\\u0016X]'[")));
        DATE_YEAR_TO_DATE = Localizer.getMessage(unmask(toKeyedChars("O\u001eF]'[YNH6LYN\\0@\u0019M\u0007;L\u0016X")));
        DATE_ALL_TIME = Localizer.getMessage(unmask(toKeyedChars("O\u001eF]'[YNH6LYKE.")));
        DATE_CUSTOM = Localizer.getMessage(unmask(toKeyedChars("O\u001eF]'[YNH6LYI\\1]\u0018G")));
        DATE_SPECIAL = Localizer.getMessage(unmask(toKeyedChars("O\u001eF]'[YNH6LYEG")));
        DATE_PERIOD_R = Localizer.getMessage(unmask(toKeyedChars("O\u001eF]'[YNH6LY]@6A\u001eD")));
        DATE_PERIOD_S = Localizer.getMessage(unmask(toKeyedChars("O\u001eF]'[YNH6LY^F&H\u000e")));
        DATE_PERIOD_T = Localizer.getMessage(unmask(toKeyedChars("O\u001eF]'[YNH6LY^A+Z\u0000OL)")));
        DATE_PERIOD_U = Localizer.getMessage(unmask(toKeyedChars("O\u001eF]'[YNH6LYFH1]\u001aEG6A")));
        DATE_PERIOD_V = Localizer.getMessage(unmask(toKeyedChars("O\u001eF]'[YNH6LYFH1]\u0006_H0]\u0012X")));
        DATE_PERIOD_W = Localizer.getMessage(unmask(toKeyedChars("O\u001eF]'[YNH6LYFH1]\u000eOH0")));
        STATUS_RESOLVED = Localizer.getMessage(unmask(toKeyedChars("O\u001eF]'[YY]#]\u0002Y\u0007+G\u0007XF%[\u0012YZ")));
        STATUS_HOLD = Localizer.getMessage(unmask(toKeyedChars("O\u001eF]'[YY]#]\u0002Y\u0007,F\u0003Y]#[\u0003OM")));
        STATUS_OPEN = Localizer.getMessage(unmask(toKeyedChars("O\u001eF]'[YY]#]\u0002Y\u0007+G\u0014ED2E\u0012^L")));
        STATUS_CLOSED = Localizer.getMessage(unmask(toKeyedChars("O\u001eF]'[YY]#]\u0002Y\u0007!F\u001aZE']\u0012")));
        STATUS_PENDING = Localizer.getMessage(unmask(toKeyedChars("O\u001eF]'[YY]#]\u0002Y\u0007$\\\u0003_['")));
        STATUS_ACTIVE = Localizer.getMessage(unmask(toKeyedChars("O\u001eF]'[YY]#]\u0002Y\u00071A\u0018_E&Z\u0003K[6")));
        STATUS_DONE = Localizer.getMessage(unmask(toKeyedChars("O\u001eF]'[YY]#]\u0002Y\u0007.H\u0003O")));
        TYPE_C = Localizer.getMessage(unmask(toKeyedChars("O\u001eF]'[Y^P2LYI[+]\u001eIH.")));
        TYPE_A = Localizer.getMessage(unmask(toKeyedChars("O\u001eF]'[Y^P2LYG@.L\u0004^F,L\u0004")));
        TYPE_B = Localizer.getMessage(unmask(toKeyedChars("O\u001eF]'[Y^P2LYY\\/D\u0016XP")));
        TYPE_D = Localizer.getMessage(unmask(toKeyedChars("O\u001eF]'[Y^P2LYXL1L\u0003")));
        EXTRA_CAPTION = Localizer.getMessage(unmask(toKeyedChars("O\u001eF]'[YIH2]\u001eEGlL\u000f^[#")));
        SPARE_CAPTION = Localizer.getMessage(unmask(toKeyedChars("O\u001eF]'[YIH2]\u001eEGlZ\u0007K['")));
        RESERVED_CAPTION = Localizer.getMessage(unmask(toKeyedChars("O\u001eF]'[Y^P2LYCM1")));
        LEVEL_NONE = Localizer.getMessage(unmask(toKeyedChars("O\u001eF]'[YFL4L\u001b\u0004G-G\u0012")));
    }

    private static char[] toKeyedChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length >= 2 || chars.length == 0) {
            return chars;
        }
        chars[0] ^= 0x42;
        return chars;
    }

    private static String unmask(char[] chars) {
        int i = 0;
        if (chars.length == 0) {
            return "";
        }
        do {
            int key;
            switch (i % 5) {
                case 0:
                    key = 41;
                    break;
                case 1:
                    key = 119;
                    break;
                case 2:
                    key = 42;
                    break;
                case 3:
                    key = 41;
                    break;
                default:
                    key = 66;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        } while (i < chars.length);
        return new String(chars).intern();
    }
}
