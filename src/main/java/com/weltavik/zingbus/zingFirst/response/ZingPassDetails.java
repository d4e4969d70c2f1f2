/*
 * Plain data holder of discount, validity-day, cash and price-limit integers plus a discount type
 * string, with no logic.
 */
package com.weltavik.zingbus.zingFirst.response;

public class ZingPassDetails {

    public String discountType;

    public int discountValue;

    public int noOfDaysValidFor;

    public int zingCash;

    public int maxDiscount;

    public int zingpassSavingsUpto;

    public int zingpassHighPrice;

    public int zingpassLowPrice;

    public int zingpassBaseFareLimit;

}
