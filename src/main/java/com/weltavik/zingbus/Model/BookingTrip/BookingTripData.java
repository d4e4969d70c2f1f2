package com.weltavik.zingbus.Model.BookingTrip;

import java.util.List;

/**
 * The buses of one search result.
 */
public class BookingTripData {

    public List<BookingBuses> data;
}
