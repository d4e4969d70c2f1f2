/*
 * Holds six public boolean flags, one for each seater or sleeper variant, and all are false until
 * something sets them.
 */
package com.weltavik.zingbus.Model.BookingTrip;

public class AvailableSeatTypeVB {

    public boolean SEATER;
    public boolean SINGLE_SLEEPER;
    public boolean SEMI_SLEEPER;
    public boolean LAST_ROW_SLEEPER;
    public boolean SHARING_SLEEPER;
    public boolean LAST_ROW_SEATER;

    public AvailableSeatTypeVB() {
    }
}
