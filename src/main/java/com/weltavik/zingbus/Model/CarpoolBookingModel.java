/*
 * Describes a carpool booking: the publisher, pool trip and pool user, the from and to stations,
 * an int amount, co-passengers and per-passenger details.
 */
package com.weltavik.zingbus.Model;

import java.util.List;

public class CarpoolBookingModel {
    public CarpoolPublisherDetails publisherDetails;
    public String zingPoolBookingCode;
    public String _id;
    public String createdByUserId;
    public String demandSource;
    public String fromRouteId;
    public String fromStationRouteId;
    public String toRouteId;
    public String userId;
    public String fromCityId;
    /**
     * The nested poolTrip and the poolTripId string sit side by side, and nothing here keeps them
     * matched.
     */
    public PoolTrip poolTrip;
    public String poolTripId;
    public CarPoolUser poolUser;
    public String poolUserId;
    public CarpoolStation fromStation;
    public CarpoolStation toStation;
    public String toCityId;
    public String status;
    public int bookingAmount;
    public boolean ratingByUserGiven;
    public List<CarPoolCoPassengers> coPassengers;
    /**
     * The station dates and the mobile number are longs, so a number cannot keep leading zeros.
     */
    public long fromStationDate;
    public long mobileNo;
    public long toStationDate;
    public List<UserDetails> userDetails;
}
