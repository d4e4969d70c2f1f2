/*
 * Groups the lower and upper decks; either stays null until set.
 */
package com.weltavik.zingbus.Model;

public class SeatMap {
    public LowerDeck lowerDeck;
    public UpperDeck upperDeck;
}
