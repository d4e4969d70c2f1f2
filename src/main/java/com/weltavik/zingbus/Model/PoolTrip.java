/*
 * Describes a published carpool trip: status, the ordered route stops, cities, long start and end
 * times, seat fare, seats offered and vehicle details.
 */
package com.weltavik.zingbus.Model;

import java.util.List;

public class PoolTrip {

    public String status;
    public List<CarpoolRoute> route;
    public String toCity;
    public boolean acceptRideAutomatically;
    public long startTime;
    public String poolPublisherId;
    public int seatFare;
    public CarpoolVehicleDetails vehicleDetails;
    public String fromCity;
    public long endTime;
    public int noOfSeatsOffered;
    public String _id;
}
