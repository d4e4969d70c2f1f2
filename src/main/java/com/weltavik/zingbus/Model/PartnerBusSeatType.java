/*
 * Tracks one partner-bus seat type with its fares and discount, plus a chosen count checked
 * against a total count.
 */
package com.weltavik.zingbus.Model;

public class PartnerBusSeatType {
    public String seatType;
    public double actualFare;
    public double discountedFare;
    public int valuebusDiscount;
    public int count = 0, totalCount;

    /**
     * Sets four fields only, so discountedFare stays 0.0 and count stays 0 until they are assigned
     * directly.
     */
    public PartnerBusSeatType(String seatType, double actualFare, int totalCount, int valuebusDiscount) {
        this.seatType = seatType;
        this.actualFare = actualFare;
        this.totalCount = totalCount;
        this.valuebusDiscount = valuebusDiscount;
    }


}
