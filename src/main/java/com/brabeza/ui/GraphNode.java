/*
 * Per-task layout record for GraphLayoutPanel. The constructor copies the task's id and one text
 * field and creates empty child and peer lists. It hides the node when
 * GraphLayoutPanel.ancestorUnselected reports an unselected ancestor of the task. Row and level
 * start at -1 until layout assigns them, and reset restores that unplaced state and recomputes
 * visibility.
 */
package com.brabeza.ui;

import java.util.LinkedList;

import com.brabeza.Account;

/**
 * Holds layout information about a displayed task.
 */
public class GraphNode
{
    final GraphLayoutPanel owner;

    public Integer id;
    public LinkedList<GraphNode> children;
    public LinkedList<GraphNode> peers;
    public int row;
    public int level;
    public String text;
    public boolean visible;
    public Account task;

    GraphNode(GraphLayoutPanel owner, Account task)
    {
        boolean b = GraphLayoutPanel.debugFlag;
        this.owner=owner;
        id=null;
        children=null;
        peers=null;
        row=-1;
        level=-1;
        text="";
        visible=true;
        this.task=null;
        id=task.getId();
        children=new LinkedList<GraphNode>();
        peers=new LinkedList<GraphNode>();
        text=(String)task.getField(182);
        this.task=task;
        if(GraphLayoutPanel.ancestorUnselected(owner, task.getParent()))
            visible=false;
        if((MainWindow.debug))
            GraphLayoutPanel.debugFlag = !b;
    }

    public void reset()
    {
        row=-1;
        level=-1;
        visible=!GraphLayoutPanel.ancestorUnselected(owner, task.getParent());
    }
}
