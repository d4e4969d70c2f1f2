package com.weltavik.zingbus.Model;

/**
 * One boarding point of the search filter sheet and whether it is ticked.
 */
public class FilterBoardingPoint {

    public String name;
    public boolean selected;

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }
}
