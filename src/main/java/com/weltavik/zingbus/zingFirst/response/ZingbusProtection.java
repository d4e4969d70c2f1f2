/*
 * Plain data holder of a type string with an integer value and maxDiscount.
 */
package com.weltavik.zingbus.zingFirst.response;

public class ZingbusProtection {

    public String type;

    public int value;

    public int maxDiscount;

}
