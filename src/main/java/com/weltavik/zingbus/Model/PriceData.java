/*
 * Fare breakdown as plain fields. It shares most fields with CouponData and adds advanceAmount,
 * convenienceCharge, climes, routePassDiscount and loyaltyPassPrice. Nothing here sums the parts;
 * totals are stored as given. routePassDiscount is a double, unlike the float amounts.
 */
package com.weltavik.zingbus.Model;

public class PriceData {

    public float basePrice;
    public float gst;
    public int climes;
    public float totalPrice;
    public float couponValue;
    public float discountedTotalPrice;
    public float zingCashDiscount;
    public float totalPayablePrice;
    public float advanceAmount;
    public float convenienceCharge;
    public float gdsDiscount;
    public float valuebusDiscount;
    public double routePassDiscount;
    public float travelInsurancePrice;
    public float zingpassDiscount;
    public int zingpassPrice;
    public int loyaltyPassPrice;
    public int earlyAccessCardPrice;
    public int earlyAccessCardDiscount;
    public boolean isApplicableWithZingCash;
}
