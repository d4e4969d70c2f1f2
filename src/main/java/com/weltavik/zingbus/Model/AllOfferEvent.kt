/*
 * Declares a class with no members, so an instance carries nothing beyond its type.
 */
package com.weltavik.zingbus.Model

class AllOfferEvent
