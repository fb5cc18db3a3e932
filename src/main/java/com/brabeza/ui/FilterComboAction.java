/*
 * Reacts to a choice in the filter combo by building a list of filter conditions and passing it,
 * with the selected index, to FilterToolBar.applyFilterFor. Fixed presets supply their own
 * conditions, one entry also resets the other combos, and the custom entry turns numeric program
 * arguments into equality conditions. Nothing happens while the toolbar has no owner.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.util.LinkedList;

import javax.swing.AbstractAction;
import javax.swing.JComboBox;

class FilterComboAction extends AbstractAction
{
    final FilterToolBar owner;
    
    FilterComboAction(FilterToolBar toolbar, String text)
    {
        super(text);
        owner = toolbar;
    }

    public void actionPerformed(ActionEvent e)
    {
    	// Read once per event; when set, the all-items entry is not treated as a null filter, and
    	// the custom-entry loop stops early.
    	boolean bypass = com.brabeza.ui.FilterToolBar.bypassFlag;
    	
        String name = null;
        if (null != FilterToolBar.getOwner(owner))
        {
            JComboBox cb = (JComboBox) e.getSource();
            name = (String) cb.getSelectedItem();
            
            LinkedList filter = null;
            
            // A null filter is passed on as is; the same null also results when no entry matches.
            if (name.equals(FilterToolBar.TYPE_ALL) && !bypass)
                filter = null;
            
            else if(name.equals(FilterToolBar.TYPE_C)) filter = com.brabeza.CriticalFilterPreset.conditions();
            
            else if(name.equals(FilterToolBar.TYPE_A)) filter = com.brabeza.MilestoneFilterPreset.conditions();

            else if(name.equals(FilterToolBar.TYPE_B)) filter = com.brabeza.SummaryFilterPreset.conditions();
            
            else if(name.equals(FilterToolBar.TYPE_D)) {
                // Clears the status, date, level and resource combos and the cached range before
                // the all-tasks preset is applied.
                owner.getStatusCombo(false).setSelectedIndex(0);
                owner.getDateCombo(false).setSelectedIndex(0);
                owner.getLevelCombo(false).setSelectedIndex(0);
                owner.getResourceCombo(false).setSelectedIndex(0);
                owner.cachedRange = null;

                filter = com.brabeza.AllTasksFilterPreset.conditions();
            }
            
            else if (name.equals(customItem))
            {
                LinkedList<com.brabeza.FilterCondition> conditions = new LinkedList<com.brabeza.FilterCondition>();
                // Each argument that parses as an integer counts; any other argument is skipped
                // without advancing idx. For example, while refreshing, arguments 1, 7, x, 9 set
                // modified and loading to true, then add conditions for 7 and 9.
                String[] spArgs = MainWindow.getArguments();
                String value = null;
                if (spArgs != null && spArgs.length > 0)
                {
                    int idx = 0;
                    for (int i = 0, max = spArgs.length; i < max; i++)
                    {
                        value = spArgs[i];
                        Integer val = null;
                        try
                        {
                            val = Integer.valueOf(value);
                        }
                        catch (Exception e1)
                        {
                            val = null;
                        }

                        if (val != null)
                        {
                        	// With bypass set, the first integer argument ends the handler without
                        	// applying any filter.
                        	if(bypass) return;
                        	
                            idx++;
                            // a leading 0 or 1 switches the modified/loading state instead of filtering
                            if (idx == 1 && MainWindow.isRefreshing()
                                    && ((val.intValue() == 0) || (val.intValue() == 1)))
                            {
                                if (val.intValue() == 0)
                                {
                                    owner.setModified(false);
                                    MainWindow.setLoading(false);
                                }
                                else
                                {
                                    owner.setModified(true);
                                    MainWindow.setLoading(true);
                                }
                            }
                            else
                            {
                                // Each further integer adds one EQUALS condition carrying that
                                // value, in argument order.
                                com.brabeza.FilterCondition condition = new com.brabeza.FilterCondition(
                                        181, com.brabeza.ConditionValue.EQUALS,
                                        val, null, false);
                                conditions.add(condition);
                            }
                        }
                        // With bypass set, the loop stops after the first argument, whether or not
                        // it was a number.
                        if (bypass) break;
                    }
                }
                // With no arguments this is an empty list, not null.
                filter = conditions;
            }
                        
            else if(name.equals(FilterToolBar.RESERVED_CAPTION)) 
            	filter = com.brabeza.IdRangeFilterPreset.conditions(0, -1);

            // Runs for every selected name, matched or not, as long as the toolbar has an owner.
            FilterToolBar.applyFilterFor(owner, ColumnGroup.TYPE, filter, cb.getSelectedIndex());
        }
    }
    
    /**
     * Built once in the static block by XOR-ing each character with a key picked by its index mod
     * 5, then compared with the selected name.
     */
    private final static String customItem;
    
    static {
    	char[] val = "\u001aJe_@7A%^H7@({e*".toCharArray();
    	
    	for (int i = 0; i < val.length; i++) {
    		switch (i % 5) {
    		case 0:
        		val[i] = (char)(val[i] ^ 89);
    			break;
    		case 1:
        		val[i] = (char)(val[i] ^ 37);
    			break;
    		case 2:
        		val[i] = (char)(val[i] ^ 8);
    			break;
    		case 3:
        		val[i] = (char)(val[i] ^ 50);
    			break;
    		default:
        		val[i] = (char)(val[i] ^ 33);
    			break;
    		}
    	}
    	
    	customItem = new String(val).intern();
    }
}
