/*
 * Price breakdown for a coupon: float base, GST, total and discount amounts, whole-number zingpass
 * and early-access card figures, and two flags. Nothing is computed here; every value is stored as
 * given.
 */
package com.weltavik.zingbus.Model;

public class CouponData {

    public float basePrice;
    public float gst;
    public float totalPrice;
    public float couponValue;
    public float discountedTotalPrice;
    public float zingCashDiscount;
    public float totalPayablePrice;
    public float gdsDiscount;
    public float valuebusDiscount;
    public float travelInsurancePrice;
    public float zingpassDiscount;
    public int zingpassPrice;
    public int earlyAccessCardPrice;
    public int earlyAccessCardDiscount;
    public boolean isApplicableWithZingCash;
    public boolean isFemale;
}
