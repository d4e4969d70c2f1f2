/*
 * Booking returned by a PNR lookup. SearchPNRFragment's parser fills every field, and a static
 * field there holds the latest result. departureDate is a long.
 */
package com.weltavik.zingbus.Model;

import com.weltavik.zingbus.Model.BookingConfirmed.BoardingPoint;
import com.weltavik.zingbus.Model.BookingConfirmed.BusType;
import com.weltavik.zingbus.Model.BookingConfirmed.DropPoint;
import com.weltavik.zingbus.Model.BookingConfirmed.TripChart;

import java.util.List;

public class SearchPNRData {

    public BoardingPoint boardingPoint;
    public DropPoint dropPoint;
    public BusType busType;
    public long departureDate;
    public List<TripChart> tripChart;
    public String bookingCode;
    public String status;
}
