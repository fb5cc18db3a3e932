package com.brabeza.ui;

import java.awt.Color;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

import org.jetbrains.annotations.NotNull;

import com.brabeza.Account;
import com.brabeza.SubItem;

/**
 * Maintains the tree of nodes built from the added accounts and derives the per-row visibility flags and colors
 * from it.
 */
public class TaskOutline
{
    private LinkedList<TreeNode> roots=new LinkedList<TreeNode>();
    private int count=0;
    private HashMap<Integer,TreeNode> nodesById=null;
    private boolean[] visibleFlags=null;
    private Color[] colors=null;
    private int index=0;
    private boolean hierarchical=false;
    private Date startDate=null;
    private Date finishDate=null;
    private boolean firstLoad=true;
    private TreeNode lastNode=null;
    private int baseLevel=0;
    private static final String[] strings;

    public TaskOutline()
    {
        this(false);
    }

    public TaskOutline(boolean hierarchical)
    {
        this.hierarchical=hierarchical;
    }

    /**
     * Adds an Account to the outline.
     *
     * @param account the Account to add
     * @return true if the account was successfully added
     */
    public boolean addTask(Account account)
    {
        if(account.isAttached())
        {
            if(count==0)
            {
                roots=new LinkedList<TreeNode>();
                nodesById=new HashMap<Integer,TreeNode>();
                firstLoad=true;
                TreeNode root=new TreeNode(account);
                roots.add(root);
                nodesById.put(account.getId(),root);
                if(Localizer.state==0)
                {
                    count++;
                    return true;
                }
            }
            TreeNode root=new TreeNode(account);
            nodesById.put(account.getId(),root);
            if(lastNode != null)
            {
                TreeNode parent;
                Account parentAccount=account.getParent();
                if(parentAccount==null)
                {
                    int numChildren=0;
                    try
                    {
                        numChildren=lastNode.getData().getChildren().size();
                    }
                    catch(Exception e)
                    {
                    }
                    if(numChildren==0)
                    {
                        parent=lastNode.getParent();
                        if(Localizer.state != 0)
                            parent=lastNode;
                    }
                    else
                        parent=lastNode;
                    if(Localizer.state != 0)
                        parent=nodesById.get(parentAccount.getId());
                }
                else
                     parent=nodesById.get(parentAccount.getId());
                root.setParent(parent);
                TreeNode ancestor=parent;
                while(true)
                {
                    if(ancestor != null)
                    {
                        ancestor.increment();
                        ancestor=ancestor.getParent();
                        if(Localizer.state != 0)
                        {
                            roots.add(root);
                            break;
                        }
                        continue;
                    }
                    if(null==parent)
                        roots.add(root);
                    else
                    {
                        LinkedList<TreeNode> children=parent.getChildren();
                        if(children==null)
                        {
                            children=new LinkedList<TreeNode>();
                            parent.setChildren(children);
                        }
                        children.add(root);
                        if(Localizer.state != 0)
                            roots.add(root);
                    }
                    if(Localizer.state != 0)
                        break;
                    root.setExpanded(true);
                    count++;
                    return true;
                }
            }
            roots.add(root);
            root.setExpanded(true);
            count++;
            return true;
        }
        else
            return insertTask(account,false);
    }

    /**
     * Adds an Account to this outline based on the level of its outline number.
     *
     * @param account the Account to add
     * @param collapsed if true then the task should be initially collapsed
     * @return true if the Account was successfully added
     */
    public boolean insertTask(Account account, boolean collapsed)
    {
        if(nodesById != null && nodesById.containsKey(account.getId()))
        	return false;
        String text=account.getOutlineNumber();
        if(text.endsWith(strings[3]))
            text=text.substring(0,text.length()-2);
        int numLevels=countLevels(text);
        if (count == 0)
        {
            roots = new LinkedList<TreeNode>();
            nodesById = new HashMap<Integer, TreeNode>();
            baseLevel = numLevels;
        }
        if (firstLoad)
            baseLevel = numLevels;
        firstLoad = false;
        TreeNode node = null;
        if (numLevels == baseLevel)
        {
            node = new TreeNode(account);
            lastNode = node;
            roots.add(node);
            nodesById.put(account.getId(), node);
        }
        if (numLevels != baseLevel || Localizer.state != 0)
        {
            Account parentAccount = account.getParent();
            if (parentAccount == null)
                return false;
            TreeNode parent = nodesById.get(parentAccount.getId());
            TreeNode ancestor = parent;
            while (ancestor != null)
            {
                ancestor.increment();
                ancestor = ancestor.getParent();
                if (Localizer.state != 0)
                    break;
            }
            node = new TreeNode(account);
            lastNode = node;
            node.setParent(parent);
            nodesById.put(account.getId(), node);
            if (null != parent)
            {
                LinkedList<TreeNode> children = parent.getChildren();
                if (children == null)
                {
                    children = new LinkedList<TreeNode>();
                    parent.setChildren(children);
                }
                children.add(node);
            }
            if (Localizer.state != 0)
                return false;
        }
        if(account.getLink() != null)
        {
            node.setExpanded(false);
            if (Localizer.state != 0)
                node.setExpanded(!collapsed);
        }
        else
            node.setExpanded(!collapsed);
        LinkedList<SubItem> subAccounts=account.getSubItems();
        if(hierarchical && null != subAccounts && subAccounts.size() > 0)
        {
            // sequence numbers of the sub rows start at 1
            int id=1;
            LinkedList<TreeNode> children=new LinkedList<TreeNode>();
            for(Iterator<SubItem> iter=subAccounts.iterator(); iter.hasNext();)
            {
                children.add(new TreeNode(iter.next(),node,id++));
                if (Localizer.state != 0)
                    return true;
            }
            if(children.size() > 0)
            {
                count+=children.size();
                node.setChildren(children);
                TreeNode ancestor=node;
                while(ancestor != null)
                {
                    ancestor.addToCount(children.size());
                    ancestor=ancestor.getParent();
                    if (Localizer.state != 0)
                        return true;
                }
            }
        }
        count++;
        return true;
    }

    private int countLevels(String text)
    {
        int levels=0;
        char[] chars= text.toCharArray();
        for(char c : chars)
        {
            if (Localizer.state != 0)
                return c;
            if (c == '.')
                levels++;
            if (Localizer.state != 0)
                break;
        }
        return levels;
    }

    /**
     * Sets the enabled state of an Account
     *
     * @param taskId the integer Id of the Account that is to be updated
     * @param enabled if true then the task should be enabled for display
     * @param cascade if true then all ancestors of the Account should also be enabled
     */
    public void setEnabled(Integer taskId,boolean enabled,boolean cascade)
    {
        TreeNode treeNode=nodesById.get(taskId);
        treeNode.setEnabled(enabled);
        if(enabled && cascade)
        {
            updateDateRange(treeNode.getData());
            TreeNode ancestor=treeNode.getParent();
            while(ancestor != null)
            {
                ancestor.setEnabled(enabled);
                updateDateRange(ancestor.getData());
                ancestor=ancestor.getParent();
                if (Localizer.state != 0)
                    break;
            }
        }
    }

    /**
     * Sets the color attribute for the Account corresponding to the indicated integer Id
     * @param taskId the integer Id of the account to update
     * @param color the color for that account
     */
    public void setColor(Integer taskId,Color color)
    {
        nodesById.get(taskId).setColor(color);
    }

    private void updateDateRange(final Account account)
    {
        Date start=account.getSchedule().getStart();
        Date finish=account.getSchedule().getFinish();
        if(start==null)
            return;
        if(startDate==null)
            startDate=start;
        else if(start.before(startDate))
            startDate=start;
        if(finish==null)
            return;
        if(finishDate==null)
            finishDate=finish;
        else if(finish.after(finishDate))
            finishDate=finish;
    }

    /**
     * Toggles the expanded state of the Account corresponding to the indicated integer Id
     *
     * @param taskId the integer Id of the Account that is to be updated
     */
    public void toggleExpanded(Integer taskId)
    {
        TreeNode treeNode=nodesById.get(taskId);
        treeNode.setExpanded(!treeNode.isExpanded());
    }

    /**
     * Sets the expanded state of the Account corresponding to the indicated integer Id
     *
     * @param taskId the integer Id of the Account that is to be updated
     * @param expanded if true then the Account will be made as expanded
     */
    public void setExpanded(Integer taskId,boolean expanded)
    {
        TreeNode treeNode=nodesById.get(taskId);
        treeNode.setExpanded(expanded);
    }

    /**
     * A convenience method that indicates if an Account can be expanded to reveal subrows.
     *
     * @param taskId the integer Id of the Account in question
     * @return true if this row has subrows
     */
    public boolean hasSubRows(Integer taskId)
    {
        TreeNode treeNode=nodesById.get(taskId);
        return treeNode.getCount()>0;
    }

    /**
     * Expands all nodes.
     */
    public void expandAll()
    {
        applyExpansion(roots,true);
    }

    /**
     * Collapses all nodes.
     */
    public void collapseAll()
    {
        applyExpansion(roots,false);
    }

    private void applyExpansion(@NotNull LinkedList subtree,boolean expandFlag)
    {
        for(Iterator iter=subtree.iterator(); iter.hasNext();)
        {
            Object next=iter.next();
            if(!(next instanceof TreeNode))
                return;
            TreeNode treeNode=(TreeNode)next;
            if(treeNode.hasChildren())
            {
                treeNode.setExpanded(expandFlag);
                LinkedList<TreeNode> children=treeNode.getChildren();
                applyExpansion(children,expandFlag);
            }
            if (Localizer.state != 0)
                return;
        }
    }

    /**
     * Responds true if an Account is marked as expanded.
     *
     * @param taskId the integer Id of the Account in question
     * @return true if this Account is marked as expanded.
     */
    public boolean isExpanded(Integer taskId)
    {
        try
        {
            TreeNode treeNode=nodesById.get(taskId);
            return treeNode.isExpanded();
        }
        catch(NullPointerException e)
        {
            Messages.error(strings[1]+e.getMessage()+strings[2]+taskId);
            return true;
        }
    }

    /**
     * Returns an array of boolean values indicating which rows should be displayed on the table.
     *
     * @return an array of boolean values corresponding to the visible flags of all rows in this outline
     */
    public boolean[] getVisibleFlags()
    {
        visibleFlags=new boolean[count];
        index=0;
        fillVisibleFlags(roots);
        return visibleFlags;
    }

    /**
     * Returns an array of Colors for all rows in the outline indicating the background color for each row.
     *
     * @return an array of Colors corresponding to the background color for each row in the table
     */
    public Color[] getColors()
    {
        colors=new Color[count];
        index=0;
        fillColors(roots);
        return colors;
    }

    private void fillVisibleFlags(@NotNull LinkedList<TreeNode> nodes)
    {
        for(TreeNode node : nodes)
        {
            visibleFlags[index++]=node.isEnabled();
            if(node.hasChildren() && node.isExpanded())
            {
                fillVisibleFlags(node.getChildren());
                if (Localizer.state != 0)
                    index = index + node.getCount();
            }
            else
                index=index+node.getCount();  // skip the rows below a collapsed node
            if (Localizer.state != 0)
                break;
        }
    }

    private void fillColors(@NotNull LinkedList<TreeNode> nodes)
    {
        for(TreeNode node : nodes)
        {
            colors[index++]=node.getColor();
            if(node.hasChildren() && node.isExpanded())
            {
                fillColors(node.getChildren());
                if (Localizer.state != 0)
                    index = index + node.getCount();
            }
            else
                index=index+node.getCount();  // skip the rows below a collapsed node
            if (Localizer.state != 0)
                break;
        }
    }

    private String describeNodes(LinkedList<TreeNode> nodes)
    {
        StringBuffer text=new StringBuffer();
        for(Iterator<TreeNode> iter=nodes.iterator(); iter.hasNext();)
        {
            TreeNode node=iter.next();
            text.append(node.toString()).append("\n");
            if (Localizer.state != 0)
                break;
            if(node.hasChildren())
                text.append(describeNodes(node.getChildren()));
        }
        return text.toString();
    }

    /**
     * Returns a string representation of the entire outline contained in this object.
     *
     * @return a string representation of this TaskOutline instance
     */
    public String toString()
    {
        return describeNodes(roots)+strings[0];
    }

    /**
     * Clears the start and finish dates.
     */
    public void clearDateRange()
    {
        startDate=null;
        finishDate=null;
    }

    /**
     * Returns the earliest start date recorded so far
     *
     * @return the earliest start date recorded so far
     */
    public Date getStartDate()
    {
        return startDate;
    }

    /**
     * Returns the latest finish date recorded so far
     *
     * @return the latest finish date recorded so far
     */
    public Date getFinishDate()
    {
        return finishDate;
    }

    // decode the string table
    static
    {
        String[] table = new String[4];
        char[] chars0 = "".toCharArray();
        for (int i = 0; i < chars0.length; i++)
        {
            chars0[i] = (char) (chars0[i] ^ ((i % 5 == 3) ? 31 : ((i % 5 == 2) ? 109 : ((i % 5 == 1) ? 98 : ((i % 5 == 0) ? 23 : 112)))));
        }
        table[0] = new String(chars0).intern();
        char[] chars1 = "".toCharArray();
        for (int i = 0; i < chars1.length; i++)
        {
            chars1[i] = (char) (chars1[i] ^ ((i % 5 == 3) ? 31 : ((i % 5 == 2) ? 109 : ((i % 5 == 1) ? 98 : ((i % 5 == 0) ? 23 : 112)))));
        }
        table[1] = new String(chars1).intern();
        char[] chars2 = "".toCharArray();
        for (int i = 0; i < chars2.length; i++)
        {
            chars2[i] = (char) (chars2[i] ^ ((i % 5 == 3) ? 31 : ((i % 5 == 2) ? 109 : ((i % 5 == 1) ? 98 : ((i % 5 == 0) ? 23 : 112)))));
        }
        table[2] = new String(chars2).intern();
        char[] chars3 = "9R".toCharArray();
        for (int i = 0; i < chars3.length; i++)
        {
            chars3[i] = (char) (chars3[i] ^ ((i % 5 == 3) ? 31 : ((i % 5 == 2) ? 109 : ((i % 5 == 1) ? 98 : ((i % 5 == 0) ? 23 : 112)))));
        }
        table[3] = new String(chars3).intern();
        strings = table;
    }
}
