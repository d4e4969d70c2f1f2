package com.weltavik.zingbus.Model;

/**
 * One drop point of the search filter sheet and whether it is ticked.
 */
public class FilterDropPoint {

    public String name;
    public boolean selected;

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }
}
