package com.weltavik.zingbus.Model.BookingConfirmed;

/**
 * The boarding point of a booking; time is epoch millis.
 */
public class BoardingPoint {

    public String name;
    public String address;
    public String city;
    public String state;
    public String cityId;
    public long time;
}
