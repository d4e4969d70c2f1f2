/*
 * Callback fired when redeem is clicked.
 */
package com.weltavik.zingbus.zingFirst;

public interface RedeemListener {
    void reedemClicked();
}
