/*
 * Describes a carpool station with the same fields as CarpoolRoute: names, address, city ids,
 * reaching time, distance and coordinates.
 */
package com.weltavik.zingbus.Model;

public class CarpoolStation {
    public String stateName;
    public String _id;
    public String stationAddress;
    public String cityGroupId;
    public String stationName;
    public long expectedReachingTime;
    public String cityId;
    public String cityName;
    public int kmsFromStart;
    public CarpoolStationCoordinates stationCoordinates;
}
