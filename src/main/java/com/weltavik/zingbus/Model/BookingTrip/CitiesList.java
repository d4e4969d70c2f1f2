package com.weltavik.zingbus.Model.BookingTrip;

/**
 * One city of the full list: cityState is the shown "city, state" text, city the search key.
 */
public class CitiesList {

    public String cityState;
    public String city;
    public String _id;
}
