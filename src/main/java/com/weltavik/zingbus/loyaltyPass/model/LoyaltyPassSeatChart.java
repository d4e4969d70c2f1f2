/*
 * Holds pass and seat price figures as public ints, and its lowToHigh comparator sorts entries by
 * seatFare in ascending order.
 */
package com.weltavik.zingbus.loyaltyPass.model;

import java.util.Comparator;

public class LoyaltyPassSeatChart {


    public int passPrice;
    public int seatFare;
    public int zingpassDiscount;
    public int zingpassDiscountForSeat;


    public static final Comparator<LoyaltyPassSeatChart> lowToHigh = new Comparator<LoyaltyPassSeatChart>() {
        @Override
        public int compare(LoyaltyPassSeatChart b1, LoyaltyPassSeatChart b2) {
            // Fares 300 and 500 give -200, so the 300 entry sorts first.
            return b1.seatFare - b2.seatFare;
        }

    };
}
