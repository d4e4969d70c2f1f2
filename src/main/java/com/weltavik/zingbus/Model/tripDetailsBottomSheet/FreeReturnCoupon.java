/*
 * Holds a coupon code and its subText, both null until set.
 */
package com.weltavik.zingbus.Model.tripDetailsBottomSheet;

public class FreeReturnCoupon {
    public String subText;
    public String couponCode;
}
