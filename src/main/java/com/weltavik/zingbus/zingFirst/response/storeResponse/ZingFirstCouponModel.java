/*
 * Plain data holder for a coupon nested in ZingFirstItemModel. Unlike Coupon, its flags are
 * primitive boolean, so a missing value reads as false rather than null.
 */
package com.weltavik.zingbus.zingFirst.response.storeResponse;

public class ZingFirstCouponModel {

    public int perUserUsageLimit;

    public boolean isSeatLevel;

    public int couponValue;

    public String couponCode;

    public String _id;

    public String couponType;

    public int totalCuponCount;

    public String status;

    public String couponChannel;

    public boolean isZingStoreCoupon;

    public int couponCount;

    public int maxDiscount;

    public boolean isDefault;

}
