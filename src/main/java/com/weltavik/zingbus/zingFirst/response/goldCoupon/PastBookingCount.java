/*
 * Plain data holder with a single integer, gte, nested in Coupon.
 */
package com.weltavik.zingbus.zingFirst.response.goldCoupon;

public class PastBookingCount {

    public int gte;

}
