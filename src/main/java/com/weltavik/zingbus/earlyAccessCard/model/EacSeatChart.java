/*
 * Seat fare with early-access and zingpass discount amounts, plus a comparator that orders seats
 * by fare.
 */
package com.weltavik.zingbus.earlyAccessCard.model;

import java.util.Comparator;

public class EacSeatChart {
  public int eacDiscount;
  public int seatFare;

  public int zingpassDiscount;
  public int zingpassDiscountForSeat;

  /**
   * Sorts by the difference of fares, so a 500 fare comes before an 800 fare because 500 - 800 =
   * -300 is negative.
   */
  public static final Comparator<EacSeatChart> lowToHigh =
      new Comparator<EacSeatChart>() {
        public int compare(EacSeatChart t1, EacSeatChart t2) {
          int seatFarePrice1 = t1.seatFare;
          int seatFarePrice2 = t2.seatFare;
          return seatFarePrice1 - seatFarePrice2;
        }
      };
}
