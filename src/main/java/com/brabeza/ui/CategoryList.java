/*
 * Holds the four category items taken from Settings, in fixed order, for lookup by position.
 */
package com.brabeza.ui;

import java.util.ArrayList;

public class CategoryList
{
    private ArrayList<ConfigValueItem> categories;

    public CategoryList()
    {
        super();
        categories = new ArrayList<ConfigValueItem>();
        categories.add(Settings.getFirstCategory());
        categories.add(Settings.getSecondCategory());
        categories.add(Settings.getThirdCategory());
        categories.add(Settings.getFourthCategory());
    }

    /**
     * Positions 0 to 3 map to the first through fourth categories; any other value makes
     * ArrayList.get throw IndexOutOfBoundsException.
     */
    public ConfigValueItem getCategory(int category)
    {
        return categories.get(category);
    }
}
