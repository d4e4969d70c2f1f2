/*
 * Declares an empty class, so an instance carries no data beyond its type.
 */
package com.weltavik.zingbus.Model

class ZingPrimePurchaseEvent {

}
