/*
 * Plain data holder with public mutable fields and no logic, describing one bank offer: its coupon
 * code, type and value, a discount cap, validity and combination flags, and display text.
 */
package com.weltavik.zingbus.checkoutPackage.model.offersModel;

import java.util.List;

public class BankOffers {

public String _id;
public boolean isApplicableWithOtherOffer;
public boolean isValid;
public boolean isPurchased;
public String couponCode;
public String couponType;
public int couponValue;
public boolean isCoupon;
public boolean isFemale;
public boolean isApplicableWithZingCash;
public String description;
public String title;
public boolean applied;
public int maxDiscount;
public List<String> sentences;

public String msg;

}
