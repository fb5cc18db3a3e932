/*
 * Lays out the project's accounts as a layered graph and shows it in a scroll pane. populateNodes
 * creates one GraphNode per account id, taking children from each account's link set and peers
 * from its reference ids. assignRank then gives each node a row (its longest peer path from a
 * root), assignLevel gives it a level within that row, and computeCounts records the largest row
 * and level. rebuild runs these steps and indexes the visible nodes by id. init must run before
 * anything else, because it creates the model, table, scroll pane, state counter and selection
 * set.
 */
package com.brabeza.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

import com.brabeza.Account;
import com.brabeza.Command;
import com.brabeza.Context;
import com.brabeza.Link;
import com.brabeza.LinkSet;

/**
 * Shows the project's accounts as a layered graph inside a scroll pane.
 */
public class GraphLayoutPanel implements Component2, Counter, Selectable, Slot, DataFileHandler {
    private GraphTable table = null;
    protected JScrollPane scrollPane = null;
    protected EntryTableModel model = null;
    /**
     * Largest node level from the last computeCounts, not a count: levels 0 to 3 give 3.
     */
    public int levelCount = 0;
    private int rankCount = 0;
    /**
     * Visible nodes of the last rebuild, keyed by node id; null until the first rebuild.
     */
    private Map<Integer, GraphNode> visibleNodes = null;
    /**
     * Nesting depth that setEnabled pushes and pops; it is created with a bound of 4, which
     * setEnabled checks before pushing.
     */
    private BoundedCounter stateStack = null;
    /**
     * Accounts that hasUnselectedAncestor treats as selected; collectSelected only ever adds to
     * it.
     */
    public Set<Account> selected = null;
    public static boolean debugFlag;

    @Override
    public JComponent getComponent()
    {
        return scrollPane;
    }

    @Override
    public int getRow() {
        return 10;
    }

    /**
     * The table is built with this panel as its owner and then set as the viewport view, so the
     * scroll pane shows it.
     */
    public void init() {
        model = new EntryTableModel();
        table = new GraphTable(this);
        scrollPane = new JScrollPane();
        scrollPane.add(getTable());
        scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setViewportView(table);
        stateStack = new BoundedCounter(4);
        selected = new HashSet<>();
    }

    public void runCommand(Command command) throws OutOfMemoryError, Exception {
        model.loadEntries(command);
    }

    public GraphTable getTable() {
        return table;
    }

    public JScrollPane getScrollPane() {
        return scrollPane;
    }

    public EntryTableModel getModel() {
        return model;
    }

    @Override
    public int size() {
        return stateStack.getValue();
    }

    @Override
    public void setLevel(int level) {
        stateStack.setValue(level);
        refresh();
    }

    /**
     * Enabling pushes one state unless the counter is already at 4, and disabling pops one unless
     * it is at 0; each change then refreshes the table.
     */
    @Override
    public void setEnabled(boolean enabled) {
        int n = size();
        if(enabled)
        {
            if(n == 4)
            {
                return;
            }
            pushState();
            getTable().setEnabled(true);
            if(!debugFlag)
            {
                refresh();
                return;
            }
        }
        if(n == 0)
        {
            return;
        }
        popState();
        getTable().setEnabled(true);
        refresh();
    }

    /**
     * The table update runs between beginBusy and endBusy, so the main window shows it as busy for
     * that time.
     */
    public void refresh()
    {
        MainWindow.beginBusy();
        table.update();
        MainWindow.endBusy(true);
    }

    protected void pushState() {
        stateStack.increment();
    }

    protected void popState() {
        stateStack.decrement();
    }

    /**
     * The visible-node map is created once and cleared on later calls, so it holds only the nodes
     * of this build.
     */
    public void rebuild(int flags) {
        boolean dbg = debugFlag;
        if(visibleNodes == null)
        {visibleNodes = new HashMap<>();
            if(dbg){visibleNodes.clear();}
        }
        else
        {
            visibleNodes.clear();
        }
        // Only a full build (flags 0) collects selected rows first; any other value reuses the
        // existing nodes through populateNodes.
        if(flags == 0)
            collectSelected();
        buildLayout(flags);
        for(GraphNode node : layoutNodes)
        {
            if(node.visible)
            {
                visibleNodes.put(node.id, node);
            }
            if(dbg){break;}
        }
    }

    /**
     * A model row counts as selected when it has text in column 7; its entry is added to the
     * selection set.
     */
    private void collectSelected()
    {
        boolean dbg = debugFlag;
        for(int i = 0; i < model.getRowCount(); ++i)
        {
            if (model.hasText(i, 7)) {
                selected.add(model.getEntry(i));
            }
            if(dbg){break;}
        }
    }

    /**
     * Walks from the account up its parent chain and returns true at the first account that is not
     * in the selection set. For example, if account 5 is selected and its parent 3 is not, the
     * result is true. Reaching null or id 0 ends the walk with false.
     */
    private boolean hasUnselectedAncestor(Account account)
    {
        boolean dbg = debugFlag;
        while(account != null)
        {
            int id = account.getId();
            if(dbg){ return (id & 1) != 0; }
            if(id == 0){break;}
            if(!selected.contains(account))
            {
                return true;
            }
            account = account.getParent();
            if(dbg){break;}
        }
        return false;
    }

    public Map getVisibleNodes() {
        return visibleNodes;
    }

    public int getRankCount() {
        return rankCount;
    }

    public int getLevelCount() {
        return levelCount;
    }

    /**
     * Makes the account the current item, then shows view 5 with a page reference to this panel
     * and the model's current index.
     */
    public void selectNode(Account item)
    {
        setItem(item);
        MainWindow.showView(5, new PageRef(this, getIndex()));
    }

    @Override
    public void setItem(Object obj) {
        model.setItem(obj);
        onChanged();
    }

    @Override
    public void setIndex(int index) {
        model.setIndex(index);
        onChanged();
    }

    @Override
    public Account getItem() {
        return model.getItem();
    }

    @Override
    public int getIndex() {
        return model.getIndex();
    }

    @Override
    public Account getCurrentItem() {
        return null;
    }

    @Override
    public Account getDefaultItem() {
        return null;
    }

    @Override
    public boolean isSelected() {
        return true;
    }

    private void onChanged() {

    }

    public void rebuildAll()
    {
        rebuild(1);
    }

    @Override
    public Context getModel4() {
        return null;
    }

    @Override
    public void onSelect(Account item) {

    }

    @Override
    public void loadData(Command cmd) throws OutOfMemoryError, Exception {
        runCommand(cmd);
    }

    private void buildLayout(int type)
    {
        // each phase is timed on its own, the whole build by the outer timer
        DateCalendars d = new DateCalendars();
        d.resetStart();
        DateCalendars m = new DateCalendars();
        m.resetStart();
        populateNodes(type);
        m.resetEnd();
        DateCalendars r = new DateCalendars();
        r.resetStart();
        // The order matters: ranks need the roots and peers that populateNodes built, and
        // assignLevel indexes the levels array by the rank stored in each row.
        assignRank(null, -1);
        r.resetEnd();
        DateCalendars l = new DateCalendars();
        l.resetStart();
        assignLevel(null, 0);
        l.resetEnd();
        computeCounts();
        d.resetEnd();
    }

    /**
     * Type 1 keeps the existing node graph and only resets it, so it needs an earlier full build.
     * Any other type rebuilds the node graph from the project's accounts.
     */
    private void populateNodes(int type)
    {
        boolean dbg = debugFlag;
        // Each node is reset and the per-row level counters go back to 0, so assignRank and
        // assignLevel start over on the same nodes.
        if(type == 1)
        {
            for(GraphNode node : layoutNodes)
            {
                node.reset();
                if(dbg){break;}
            }
            for(int i = 0; i < levels.length; ++i)
            {
                levels[i] = 0;
                if(dbg){break;}
            }
        }
        else
        {
            nodeMap = new HashMap<>();
            rootNodes = new ArrayList<>();
            layoutNodes = new ArrayList<>();
            LinkedList accounts = MainWindow.getProject().getAccounts();
            levels = new int[accounts.size()];
            Iterator iter = accounts.iterator();
            outer: while(iter.hasNext())
            {
                Account parent = (Account)iter.next();
                GraphNode parentNode = getOrCreateNode(parent);
                // An account with no link set becomes a root; otherwise each link target becomes a
                // child node of this account.
                LinkSet linkSet = (LinkSet)parent.getAttribute(9);
                inner: {
                    if (linkSet == null) {
                        rootNodes.add(parentNode);
                        if (!dbg) {break inner;}
                    }
                    Iterator nexts = linkSet.getLinks().iterator();
                    while (nexts.hasNext()) {
                        Link link = (Link) nexts.next();
                        Account child = link.getTarget();
                        GraphNode childNode = getOrCreateNode(child);
                        parentNode.children.add(childNode);
                        if (dbg) {
                            continue outer;
                        }
                        if (dbg) {
                            break;
                        }
                    }
                }
                // Referenced accounts are added as peers. assignRank and assignLevel follow peers,
                // not children.
                LinkedList childIds = parent.getReferenceIds();
                if(null != childIds)
                {
                    Iterator childIter = childIds.iterator();
                    while (childIter.hasNext())
                    {
                        Integer id = (Integer)childIter.next();
                        Account child = MainWindow.getProject().getAccount(id);
                        parentNode.peers.add(getOrCreateNode(child));
                        if(dbg || dbg){continue outer; }
                        if(dbg){break;}
                    }
                }
                if(dbg){break;}
            }
        }
    }

    /**
     * Node lookup by account id, all nodes in creation order, and the roots that rank and level
     * assignment start from.
     */
    HashMap<Integer, GraphNode> nodeMap;
    ArrayList<GraphNode> layoutNodes;
    ArrayList<GraphNode> rootNodes;
    /**
     * One slot per account, indexed by row; each slot holds the next free level in that row.
     */
    int[] levels;
    int mark = 0;

    /**
     * Because every account is looked up by id first, an account seen as parent, child and peer
     * still gets exactly one node.
     */
    private GraphNode getOrCreateNode(Account account)
    {
        GraphNode node = findNode(account);
        if(node == null)
        {
            node = new GraphNode(this, account);
            nodeMap.put(Integer.valueOf(account.getId()), node);
            layoutNodes.add(node);
        }
        return node;
    }

    /**
     * A null node starts the pass from every root with depth -1, so roots get row 0. A node's
     * peers are visited only when its row grows, so each node ends on the longest path that
     * reaches it.
     */
    private void assignRank(GraphNode node, int depth)
    {
        boolean dbg = debugFlag;
        if(node == null)
        {
            for(GraphNode info : rootNodes)
            {
                assignRank(info, -1);
                if(dbg){break;}
            }
            return;
        }
        int i = depth + 1;
        // Example: if root A reaches C directly and also through B, C first gets row 1 via A and
        // then row 2 via B. A later visit with row 1 stops at once.
        if(i > node.row)
        {
            node.row = i;
            if(dbg){return;}
        }
        else
        {
            return;
        }
        for(GraphNode peer : node.peers)
        {
            assignRank(peer, i);
            if(dbg){break;}
        }
    }

    /**
     * Each node takes the larger of the depth passed in and the next free level of its row, and
     * its peers receive that level as their depth.
     */
    private void assignLevel(GraphNode node, int depth)
    {
        boolean dbg = debugFlag;
        if(node == null)
        {
            for(GraphNode info : rootNodes)
            {
                assignLevel(info, 0);
                if(dbg){break;}
            }
            return;
        }
        // A level of 0 or more marks a node as already placed, so a node reached again keeps its
        // first level.
        if(node.level >= 0)
        {
            return;
        }
        int i = node.row;
        int k = levels[i];
        // Example: if row 1 already used levels up to 2 (levels[1] = 3) and the node arrives with
        // depth 1, it gets level 3 and levels[1] becomes 4.
        if(k > depth)
        {
            node.level = k;
            if(dbg){ node.level = depth; }
        }
        else
        {
            node.level = depth;
        }
        int j = node.level;
        levels[i] = node.level + 1;
        for(GraphNode peer : node.peers)
        {
            assignLevel(peer, j);
            if(dbg){break;}
        }
    }

    /**
     * Both maxima start at 0, so negative rows or levels never lower them.
     */
    private void computeCounts()
    {
        boolean dbg = debugFlag;
        Iterator iter = layoutNodes.iterator();
        rankCount = 0;
        levelCount = 0;
        while(iter.hasNext())
        {
            GraphNode info = (GraphNode)iter.next();
            if(info.row > rankCount)
            {
                rankCount = info.row;
            }
            if(info.level > levelCount)
            {
                levelCount = info.level;
            }
            if(dbg){break;}
        }
    }

    /**
     * Needs nodeMap from a full populateNodes; it returns null for accounts that have no node.
     */
    GraphNode findNode(Account account)
    {
        Integer id = account.getId();
        return nodeMap.get(id);
    }

    // gives other classes of the package access to hasUnselectedAncestor
    static boolean ancestorUnselected(GraphLayoutPanel panel, Account account)
    {
        return panel.hasUnselectedAncestor(account);
    }

}
