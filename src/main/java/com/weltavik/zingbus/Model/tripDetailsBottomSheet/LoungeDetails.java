/*
 * Holds a lounge's name, days and timings as strings, plus a list of image strings and a list of
 * TripDetailsAmenities entries.
 */
package com.weltavik.zingbus.Model.tripDetailsBottomSheet;

import java.util.List;

public class LoungeDetails {

    public String name;
    public List<String> loungeImages;
    public String days;
    public String timings;
    public List<TripDetailsAmenities> amenities;
}
