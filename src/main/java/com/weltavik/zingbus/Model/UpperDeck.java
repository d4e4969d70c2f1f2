/*
 * Upper deck of a seat map: an availability flag and its seat graph.
 */
package com.weltavik.zingbus.Model;

public class UpperDeck {
    public boolean available;
    public SeatGraph seatGraph;
}
