/*
 * Declares an empty class; an instance carries nothing but its type.
 */
package com.weltavik.zingbus.Model

class BookingConfirmedEvent
