/*
 * Callback for requests to show the free insurance details.
 */
package com.weltavik.zingbus.zingFirst;

public interface FreeInsuranceDetailListener {
    void showInsuranceDetails();
}
