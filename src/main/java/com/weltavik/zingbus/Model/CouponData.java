package com.weltavik.zingbus.Model;

/**
 * Price breakdown with a coupon. All amounts are floats, so fractions are kept.
 */
public class CouponData {

    public float basePrice;
    public float gst;
    public float totalPrice;
    public float couponValue;
    public float discountedTotalPrice;
    public float zingCashDiscount;
    public float totalPayablePrice;
}
