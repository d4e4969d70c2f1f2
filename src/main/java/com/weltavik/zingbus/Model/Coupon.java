/*
 * Plain holder for one coupon. couponValue and maxDiscount are whole numbers, and applied is a
 * String.
 */
package com.weltavik.zingbus.Model;

public class Coupon {
    public String couponCode;
    public String _id;
    public int couponValue;
    public String description;
    public boolean isDefault;
    public boolean onclick;
    public int maxDiscount;
    public String applied;
    public String couponType;
    public boolean isValid;
    public String message;
}
