/*
 * Declares an empty class with no members, fields or behavior.
 */
package com.weltavik.zingbus.earlyAccessCard

class EacPurchaseEvent {
}
