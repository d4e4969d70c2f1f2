/*
 * Holds trip, schedule, origin station, cities and a date, all as Strings.
 */
package com.weltavik.zingbus.Model;

public class SeatDetails {

    public String tripId;
    public String scheduleId;
    public String fromStationId;
    public String fromCity;
    public String toCity;
    public String date;

}
