/*
 * Pairs a show flag with a long value held in millis.
 */
package com.weltavik.zingbus.Model;

public class OfferConditionValid {
    public boolean isShow;
    public long millis;
}
