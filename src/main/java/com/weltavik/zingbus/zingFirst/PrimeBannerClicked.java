/*
 * Callbacks for buying prime, buying a gold coupon by id, and reporting an exception.
 */
package com.weltavik.zingbus.zingFirst;

public interface PrimeBannerClicked {
    void buyPrimeClicked();

    void buyGoldCouponClicked(String couponId);

    void exceptionOccured();
}
