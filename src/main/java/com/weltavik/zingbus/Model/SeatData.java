/*
 * Holds two int fares for a seat: a GDS fare and a user fare.
 */
package com.weltavik.zingbus.Model;

public class SeatData {
    public int gdsSeatFare;
    public int userFare;
}
