/*
 * Plain data holder that nests ZingbusProtection, FreeCancellation, FreeTravelInsurance and
 * ZingPassDetails objects beside flat integer fields. ZingFirstStorage saves and loads it whole as
 * one JSON string.
 */
package com.weltavik.zingbus.zingFirst.response;

public class ZingPrimeBenefits {

    public int noOfBookingValidFor;

    public String noOfZingprimeUsers;

    public ZingbusProtection zingBusProtection;

    public int zingpassHighPrice;

    public int zingpassLowPrice;

    public FreeCancellation freeCancellation;

    public FreeTravelInsurance freeTravelInsurance;

    public String _id;

    public ZingPassDetails zingPassDetails;

    public int discountValue;

    public int maxDiscount;

    public int zingCash;

    public int gdsDiscountValue;

    public int gdsMaxDiscount;


}
