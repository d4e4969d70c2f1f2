/*
 * Holds an amenity's name, its image URL and a second name field, all strings.
 */
package com.weltavik.zingbus.Model.tripDetailsBottomSheet;

public class TripDetailsAmenities {

    public String amenityName;
    public String imageUrl;
    public String maxxAmenityName;
}
