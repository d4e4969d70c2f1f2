/*
 * Holds a booking view's seat map, which SeatMap splits into decks.
 */
package com.weltavik.zingbus.Model;

public class BookingSeatView {
    public SeatMap seatMap;
}
