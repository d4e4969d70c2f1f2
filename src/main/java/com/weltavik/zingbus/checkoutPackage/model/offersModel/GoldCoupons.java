/*
 * Plain data holder with public mutable fields and no logic for one gold coupon. Alongside the
 * coupon fields it shares with the bank offer type, it adds zingStoreId and
 * zingCashAmountForPurchase.
 */
package com.weltavik.zingbus.checkoutPackage.model.offersModel;

import java.util.List;

public class GoldCoupons {

public String _id;
public boolean isApplicableWithOtherOffer;
public boolean isValid;
public boolean isPurchased;
public String couponCode;
public String couponType;
public int couponValue;
public boolean isCoupon;
public String zingStoreId;
public boolean isFemale;
public boolean isApplicableWithZingCash;
public int zingCashAmountForPurchase;
public String description;
public String title;
public String msg;
public int maxDiscount;
public List<String> sentences;

}
