/*
 * Holds the applied coupon name, its whole-number amount and its category.
 */
package com.weltavik.zingbus.Model;

public class CouponDetails {
    public String couponApplied;
    public int couponAmount;
    public String couponCategory;
}
