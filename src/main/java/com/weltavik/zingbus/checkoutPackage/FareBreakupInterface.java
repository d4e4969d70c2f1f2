/*
 * Declares one callback that takes a position and a ticketFare flag.
 */
package com.weltavik.zingbus.checkoutPackage;

public interface FareBreakupInterface {
    void climes(int position,boolean ticketFare);
}
