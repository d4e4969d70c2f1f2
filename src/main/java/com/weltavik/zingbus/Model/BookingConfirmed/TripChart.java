package com.weltavik.zingbus.Model.BookingConfirmed;

/**
 * One booked seat: passenger, seat label, amount paid and its status (CONFIRMED / CANCELLED).
 */
public class TripChart {

    public String id;
    public String gender;
    public String name;
    public String seatLabel;
    public int paidAmount;
    public int travelInsuranceAmount;
    public int climes;
    public String status;
    public String tripChartCode;
}
