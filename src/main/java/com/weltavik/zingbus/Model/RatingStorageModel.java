/*
 * Stores a rating's pnr, its count and the booking type.
 */
package com.weltavik.zingbus.Model;

public class RatingStorageModel {

    public String ratingPnr;
    public int ratingCount;
    public String bookingType;
}
