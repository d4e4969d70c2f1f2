/*
 * Callbacks for the skip click and the purchase click on zingprime.
 */
package com.weltavik.zingbus.zingFirst;

public interface RedeemZingPrimeListener {
    void zingprimeSkipClicked();

    void zingprimePurchaseClicked();
}
