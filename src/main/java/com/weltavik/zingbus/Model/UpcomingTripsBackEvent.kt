/*
 * Carries a single mutable flag, isOpen, and holds no other state.
 */
package com.weltavik.zingbus.Model

data class UpcomingTripsBackEvent(var isOpen : Boolean)
