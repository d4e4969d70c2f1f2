/*
 * One seat's details: fare and gstFare as whole numbers, label, type, deck number, status, and
 * flags for seats reserved for female or male passengers.
 */
package com.weltavik.zingbus.Model;

public class SeatGraphModel {

    public int fare;
    public String seatType;
    public String dimension;
    public int deckNo;
    public boolean isReservedForFemale;
    public boolean isFemale;
    public int gstFare;
    public String id;
    public String status;
    public boolean isReservedForMale;
    public String seatLabel;
    public String seatChartId;
    public String fareCategory;
}
