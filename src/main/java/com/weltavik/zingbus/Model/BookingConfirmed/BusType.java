package com.weltavik.zingbus.Model.BookingConfirmed;

/**
 * The bus type of a booking.
 */
public class BusType {

    public String name;
    public String _id;
    public boolean isAc;
    public String seatArrangementTypeId;
}
