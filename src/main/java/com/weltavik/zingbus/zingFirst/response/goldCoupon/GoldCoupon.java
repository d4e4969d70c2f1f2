/*
 * Plain data holder wrapping a Coupon with its own status, cash, validity days and timestamps,
 * which ZingFirstStorage stores as a whole.
 */
package com.weltavik.zingbus.zingFirst.response.goldCoupon;

public class GoldCoupon {

    public String couponId;

    public String _id;

    public int zingCash;

    public String status;

    public Boolean activeForPurchase;

    public Long createdOn;

    public Long lastModifiedOn;

    public int noOfDaysValidFor;

    public Coupon coupon;

    public String type;

}
