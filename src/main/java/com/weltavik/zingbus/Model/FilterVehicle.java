package com.weltavik.zingbus.Model;

/**
 * One vehicle type of the search filter sheet and whether it is ticked.
 */
public class FilterVehicle {

    public String name;
    public boolean selected;

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }
}
