/*
 * Describes one passenger row of a booking: id, name, gender, int amounts, status, seat label and
 * chart code.
 */
package com.weltavik.zingbus.Model;

public class BookingTripChart {
    public String id;
    public String name;
    public String gender;
    public int paidAmount;
    public int travelInsuranceAmount;
    public int climes;
    public String status;
    public String seatLabel;
    public String tripChartCode;
}
