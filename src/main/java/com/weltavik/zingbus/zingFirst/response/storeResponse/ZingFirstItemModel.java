/*
 * Plain data holder for one store item, used as the element type of every list ZingFirstStorage
 * saves and for its single-pass entries. It mixes long timestamps (expiresOn, createdOn) with
 * string dates (expiryDate, dateOfPurchase, dateOfLastUsed), and nests a ZingFirstCouponModel.
 */
package com.weltavik.zingbus.zingFirst.response.storeResponse;

public class ZingFirstItemModel {

    public String type;

    public String zingStoreId;

    public long expiresOn;

    public long createdOn;

    public boolean isPurchased;

    public String userId;

    public boolean activeForPurchase;

    public String discountType;

    public int minBookingsToActivate;

    public int gdsDiscountValue;

    public int totalCancellations;

    public String dateOfLastUsed;

    public int zingCash;

    public int noOfCancellationsValidFor;

    public String expiryDate;

    public int amount;

    public int noOfTimesApplied;

    public String status;

    public int noOfDaysValidFor;

    public int discountValue;

    public String dateOfPurchase;

    public boolean isZingpassUsed;

    public int noOfBookingsDoneByUser;

    public int noOfBookingValidFor;

    public int expireInNoOfDays;

    public int totalBookingsToActivate;

    public ZingFirstCouponModel coupon;

    /**
     * This is the key that updateZingPass in ZingFirstStorage matches, ignoring case, when it
     * replaces an entry in the saved list.
     */
    public String _id;

    public boolean isCouponUsed;

    public int maxDiscount;

    public String couponId;

    public int gdsMaxDiscount;

    public String transactionId;
}
