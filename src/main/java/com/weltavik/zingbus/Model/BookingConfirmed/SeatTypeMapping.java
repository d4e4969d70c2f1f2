/*
 * Holds one integer count per seat kind; the booking parser fills each one and leaves it at 0 when
 * its key is missing.
 */
package com.weltavik.zingbus.Model.BookingConfirmed;

public class SeatTypeMapping {

    public int seater;
    public int lastRowSleeper;

    public int sideSleeper;

    public int lastRowSeat;
    public int semiSleeper;
    public int sleeper;
}
