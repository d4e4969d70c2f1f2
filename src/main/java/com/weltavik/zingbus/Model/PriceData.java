package com.weltavik.zingbus.Model;

/**
 * Same float amounts as CouponData, plus an int field named climes.
 */
public class PriceData {

    public float basePrice;
    public float gst;
    public int climes;
    public float totalPrice;
    public float couponValue;
    public float discountedTotalPrice;
    public float zingCashDiscount;
    public float totalPayablePrice;
}
