/*
 * Field holder for a booking request: schedule, trip, stations, cities, seats with passengers,
 * contact, amounts, coupon and payment type. isVirtualTrip is a boxed Boolean and can be null,
 * unlike isMarketPlace.
 */
package com.weltavik.zingbus.Model;

import java.util.List;

public class BookingPostData {

    public String scheduleId;
    public String tripId;
    public String fromStationId;
    public String toStationId;
    public String fromCity;
    public String toCity;
    public List<SeatsToBook> seatsToBook ;
    public String email;
    public String mobileNo;
    public float customerFare;
    public int amountToBeCollected;
    public float totalCost;
    public String couponCode;
    public String paymentType;
    public Boolean isVirtualTrip;
    public boolean isMarketPlace;

}
