package com.weltavik.zingbus.Model

/**
 * Posted when a cab pickup was requested; name is the chosen pickup city.
 */
class CabBookingEvent(var name: String)
