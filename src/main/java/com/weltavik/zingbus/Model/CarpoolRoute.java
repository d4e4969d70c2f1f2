/*
 * Describes one stop on a carpool route by name, address, city ids, expected reaching time,
 * kilometres from the start and coordinates.
 */
package com.weltavik.zingbus.Model;

public class CarpoolRoute {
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
