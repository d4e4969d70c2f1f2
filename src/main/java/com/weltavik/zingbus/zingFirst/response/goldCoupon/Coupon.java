/*
 * Plain data holder for one coupon, nested inside GoldCoupon and itself nesting PastBookingCount.
 * The timestamps are nullable Long and the flags nullable Boolean, so they stay null when unset,
 * while int fields default to 0.
 */
package com.weltavik.zingbus.zingFirst.response.goldCoupon;

public class Coupon {

    public String couponCode;

    public int couponValue;

    public String status;

    public int perUserUsageLimit;

    public int couponCount;

    public String _id;

    public String couponType;

    public String couponChannel;

    public Boolean isZingStoreCoupon;

    public Boolean isApplicableWithZingCash;

    public int totalCouponZingcashCap;

    public int totalCuponCount;

    public Long lastModifiedOn;

    public PastBookingCount pastBookingCount;

    public Long createdOn;

    public Boolean isDefault;

    public Long validFromDate;

    public Long validToDate;

    public int maxDiscount;

}
