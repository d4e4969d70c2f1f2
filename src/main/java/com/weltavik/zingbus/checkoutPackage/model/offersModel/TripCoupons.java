/*
 * Plain data holder with public mutable fields and no logic for one trip coupon. Unlike the bank
 * and gold offer types, it has couponTitle instead of title. It also adds the flags
 * isFestiveCoupon, isSpecialCouponForFirstTimeUsers, isFreeReturnCoupon and
 * isFreeCancellationCoupon.
 */
package com.weltavik.zingbus.checkoutPackage.model.offersModel;

import java.util.List;

public class TripCoupons{

	public String _id;

	public boolean isApplicableWithOtherOffer;

	public boolean isApplicableWithZingCash;

	public boolean isFestiveCoupon;

	public boolean isValid;

	public boolean isPurchased;

	public String couponTitle;

	public String couponCode;

	public String couponType;

	public int couponValue;

	public boolean isCoupon;

	public boolean isSpecialCouponForFirstTimeUsers;

	public boolean isFreeReturnCoupon;

	public boolean isFemale;

	public boolean isFreeCancellationCoupon;

	public String description;

	public int maxDiscount;

	public List<String> sentences;

	public String msg;

}
