package com.weltavik.zingbus.Model;

import com.weltavik.zingbus.Model.BookingConfirmed.BoardingPoint;
import com.weltavik.zingbus.Model.BookingConfirmed.BusType;
import com.weltavik.zingbus.Model.BookingConfirmed.DropPoint;
import com.weltavik.zingbus.Model.BookingConfirmed.Price;
import com.weltavik.zingbus.Model.BookingConfirmed.TripChart;

import java.util.List;

/**
 * One booking in a history list. tripChart and secongTripChart share the TripChart type used by
 * the PNR lookup. mobileNo is a long here, while BookingPostData holds it as a String.
 */
public class BookingHistoryData {

    public DropPoint dropPoint;
    public ChangePoint changePoint;
    public BoardingPoint boardingPoint;
    public BusType busType;
    public long departureDate;
    public String email;
    public String id;
    public boolean isVirtualTrip;
    public String bookingCode;
    public String status;
    public String name;
    public long mobileNo;
    public List<TripChart> tripChart;
    public String secongBookingCode;

    public long changeStationStartDate;
    public long changeStationEndDate;
    public String returnJourneyCouponCode;
    public String returnCouponDescription;
    public List<TripChart> secongTripChart;
    public String otaPartner;
    public String demandSource;
    public Price price;
    public long createdOn;
    public String transactionType;
}
