/*
 * Holds two public boolean flags, one per seat kind, and both are false until set.
 */
package com.weltavik.zingbus.Model.BookingTrip;

public class AvailableSeatType {

    public boolean SEATER;
    public boolean SLEEPER;

    public AvailableSeatType() {
    }
}
