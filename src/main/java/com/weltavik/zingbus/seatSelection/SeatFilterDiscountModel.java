/*
 * Mutable holder for the coupon and Zingcash state of a seat selection. It keeps the source Coupon
 * and Zingcash objects, the coupon percent, cap and type, the Zingcash value, type and cap, and
 * several flags. Every field has a plain getter and setter with no checks and no derived values,
 * so callers keep all the fields consistent.
 */
package com.weltavik.zingbus.seatSelection;

import com.weltavik.zingbus.Model.BoardDropStationListModel.Coupon;
import com.weltavik.zingbus.Model.BoardDropStationListModel.Zingcash;

//Coupon Properties
public class SeatFilterDiscountModel {

    /**
     * These fields are package-private, so code in the same package can read or write them without
     * the accessors.
     */
    Coupon coupon;
    Zingcash zingcash;
    /**
     * Stored as given; nothing here checks its range or relates it to couponMaxDiscount.
     */
    int couponDiscountPercent;
    int couponMaxDiscount;
    String couponType;
    /**
     * These flags and isZingCashUsed are independent. Setting one never clears another, so callers
     * must keep them from contradicting each other.
     */
    boolean isCouponUsed,isNothing,isUseZingCash;
    int zingCashValue;
    String zingCashType;
    /**
     * Nothing here compares this cap with zingCashValue; any capping happens in callers.
     */
    int zingCashMaxDiscount;
    boolean isZingCashUsed;

    public boolean isZingCashUsed() {
        return isZingCashUsed;
    }

    public void setZingCashUsed(boolean zingCashUsed) {
        isZingCashUsed = zingCashUsed;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    /**
     * Setting the Coupon does not copy its values into the coupon fields of this class; those are
     * set separately.
     */
    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public Zingcash getZingcash() {
        return zingcash;
    }

    public void setZingcash(Zingcash zingcash) {
        this.zingcash = zingcash;
    }

    public boolean isCouponUsed() {
        return isCouponUsed;
    }

    public void setCouponUsed(boolean couponUsed) {
        isCouponUsed = couponUsed;
    }

    public boolean isNothing() {
        return isNothing;
    }

    public void setNothing(boolean nothing) {
        isNothing = nothing;
    }

    public boolean isUseZingCash() {
        return isUseZingCash;
    }

    public void setUseZingCash(boolean useZingCash) {
        isUseZingCash = useZingCash;
    }

    public int getZingCashValue() {
        return zingCashValue;
    }

    public void setZingCashValue(int zingCashValue) {
        this.zingCashValue = zingCashValue;
    }

    public String getZingCashType() {
        return zingCashType;
    }

    public void setZingCashType(String zingCashType) {
        this.zingCashType = zingCashType;
    }

    public int getZingCashMaxDiscount() {
        return zingCashMaxDiscount;
    }

    public void setZingCashMaxDiscount(int zingCashMaxDiscount) {
        this.zingCashMaxDiscount = zingCashMaxDiscount;
    }

    public String getCouponType() {
        return couponType;
    }


    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public int getCouponDiscountPercent() {
        return couponDiscountPercent;
    }

    public void setCouponDiscountPercent(int couponDiscountPercent) {
        this.couponDiscountPercent = couponDiscountPercent;
    }

    public int getCouponMaxDiscount() {
        return couponMaxDiscount;
    }

    public void setCouponMaxDiscount(int couponMaxDiscount) {
        this.couponMaxDiscount = couponMaxDiscount;
    }

}
