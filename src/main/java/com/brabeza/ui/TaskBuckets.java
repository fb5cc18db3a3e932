/*
 * Prepares, for a FilterToolBar, one empty FilterCondition list per ColumnGroup constant from
 * ordinal 0 through RESOURCE, so a group's ordinal indexes its list.
 */
package com.brabeza.ui;

import com.brabeza.FilterCondition;

import java.util.ArrayList;
import java.util.LinkedList;

public class TaskBuckets
{
    private ArrayList<LinkedList<FilterCondition>> buckets;
    final FilterToolBar owner;

    public TaskBuckets(FilterToolBar toolbar)
    {
        super();
    	boolean bypass = FilterToolBar.flowSwitch;
        owner = toolbar;
        buckets = new ArrayList<LinkedList<FilterCondition>>();
        // Adding one turns RESOURCE's ordinal into a count: if that ordinal were 3, lists would be
        // made at indexes 0 to 3.
        int i = ColumnGroup.RESOURCE.ordinal() + 1;
        buckets.ensureCapacity(i);
        for(int j = 0; j < i;)
        {
            buckets.add(j, new LinkedList<FilterCondition>());
            j++;
            if(bypass)
                break;
        }

    }
}
