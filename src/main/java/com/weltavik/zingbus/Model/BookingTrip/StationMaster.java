package com.weltavik.zingbus.Model.BookingTrip;

/**
 * One boarding or drop station of the search filter list.
 */
public class StationMaster {

    public String id;
    public String name;
}
