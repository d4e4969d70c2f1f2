/*
 * Lower deck of a seat map: two availability flags and its seat graph.
 */
package com.weltavik.zingbus.Model;

public class LowerDeck {
    public boolean available;
    public SeatGraph seatGraph;
    public boolean isDeckAvailableForBooking;
}
