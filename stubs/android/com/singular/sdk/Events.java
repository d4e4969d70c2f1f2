// Stand-in for the Singular SDK (not served by any registry): standard event names.
package com.singular.sdk;

public enum Events {
    sngContentViewList, sngAddToCart, sngCheckoutInitiated, sngSearch, sngEcommercePurchase
}
