package com.brabeza.ui;

/**
 * An entry of a graph grid: the grid it belongs to, its name and its chosen row.
 */
class GridItem {
    final int grantType;
    final String name;
    Integer selectedIndex;

    GridItem(int grantType, String name) {
        this.grantType = grantType;
        this.name = name;
    }

    String getName() {
        return name;
    }

    static void selectItem(GridItem item, Integer index) {
        item.selectedIndex = index;
    }
}
