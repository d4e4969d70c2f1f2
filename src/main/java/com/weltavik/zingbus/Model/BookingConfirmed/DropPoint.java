package com.weltavik.zingbus.Model.BookingConfirmed;

/**
 * The drop point of a booking; time is epoch millis.
 */
public class DropPoint {

    public String name;
    public String address;
    public String city;
    public String state;
    public String cityId;
    public long time;
}
