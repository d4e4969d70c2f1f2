/*
 * Declares an empty class; its instances carry no fields or behaviour.
 */
package com.weltavik.zingbus.Model

class RoutePassPurchaseEvent
