/*
 * Carries one reassignable finalDate string, and data class equality compares by that value.
 */
package com.weltavik.zingbus.Model

data class DateUpdateEvent (var finalDate:String)
