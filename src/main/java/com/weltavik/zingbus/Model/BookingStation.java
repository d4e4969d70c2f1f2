/*
 * Describes a booking station by name, address, city, state and long time; the boxed lat and lng
 * may be null.
 */
package com.weltavik.zingbus.Model;

public class BookingStation {
    public String name;
    public String address;
    public String cityId;
    public String city;
    public String state;
    public long time;
    public Double lat;
    public Double lng;
    public boolean isLounge;
    public WaitingLounges waitingLounges;
}
