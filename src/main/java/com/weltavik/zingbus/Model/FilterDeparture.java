package com.weltavik.zingbus.Model;

/**
 * One departure time slot of the search filter sheet and whether it is ticked.
 */
public class FilterDeparture {

    public String name;
    public boolean selected;

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }
}
