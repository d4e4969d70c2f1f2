/*
 * Describes one timeline stop: its station id and TripDetailsStation, three long time values, a
 * status string and a change-point flag.
 */
package com.weltavik.zingbus.Model.tripDetailsBottomSheet;

public class TripDetailsTimeline {

    public String stationId;
    public TripDetailsStation station;

    public long stationTime;
    public long millisFromStart;
    public long layoverTime;

    public String status;
    public boolean isChangePoint;
}
