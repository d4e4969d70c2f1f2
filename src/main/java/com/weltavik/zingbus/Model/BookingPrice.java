/*
 * Breaks a booking's price into whole-number int amounts: totals, paid and advance sums, GST,
 * discounts by source and other charges, each 0 when unset.
 */
package com.weltavik.zingbus.Model;

public class BookingPrice {
    public int totalPrice;
    public int advanceAmount;
    public int discountedTotalPrice;
    public int zingpassDiscount;
    public int earlyAccessCardDiscount;
    public int zingCashDiscount;
    public int gdsDiscount;
    public int basePrice;
    public int travelInsuranceAmount;
    public int gst;
    public int executedRefundAmount;
    public int paidAmount;
    public int valuebusDiscount;
    public int couponValue;
    public int convenienceCharge;
    public int climes;
    public int routePassDiscount;

}
