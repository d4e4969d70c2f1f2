package com.weltavik.zingbus.Model.BookingConfirmed;

/**
 * The price block of a booking; amounts are narrowed to float by the parsers.
 */
public class Price {

    public float totalPrice;
    public float basePrice;
    public float gst;
    public float couponValue;
    public float paidAmount;
    public float zingCashDiscount;
    public int climes;
    public float advanceAmount;
    public float zingpassDiscount;
    public float discountedTotalPrice;
    public float travelInsuranceAmount;
}
