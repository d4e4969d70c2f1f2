/*
 * Plain data for one store purchase item, read by CreateJsonBodies.createPurchase; both amounts
 * default to 0, and type decides which one is sent.
 */
package com.weltavik.zingbus.zingFirst;

public class PurchaseModel {
    public String type;
    public String zingStoreItemId;
    public int zingCashAmount;
    public int amount;

    @Override
    public String toString() {
        return "PurchaseModel{" +
                "type='" + type + '\'' +
                ", zingStoreItemId='" + zingStoreItemId + '\'' +
                ", zingCashAmount=" + zingCashAmount +
                ", amount=" + amount +
                '}';
    }
}
