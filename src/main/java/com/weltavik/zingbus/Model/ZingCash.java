/*
 * Holds balance, remaining balance and used amount as floats.
 */
package com.weltavik.zingbus.Model;

public class ZingCash {
    public float remainingBalance;
    public float balance;
    public float usedAmount;
}
