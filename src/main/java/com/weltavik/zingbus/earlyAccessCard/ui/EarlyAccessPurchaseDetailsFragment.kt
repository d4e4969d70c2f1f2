/*
 * Declares a class with no members, base type or behaviour.
 */
package com.weltavik.zingbus.earlyAccessCard.ui

class EarlyAccessPurchaseDetailsFragment {
}
