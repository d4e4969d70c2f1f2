/*
 * Holds a pass fare and a discount, both as whole-number int values.
 */
package com.weltavik.zingbus.Model;

public class LoyaltyPassData {

    public int passFare;

    public int zingpassDiscount;

}
