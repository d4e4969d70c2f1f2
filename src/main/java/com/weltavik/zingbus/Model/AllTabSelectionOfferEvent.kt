/*
 * Declares a member-less class whose instances hold no data beyond their type.
 */
package com.weltavik.zingbus.Model

class AllTabSelectionOfferEvent
