/*
 * Single callback reporting which BookingFilters choice the user tapped in the filter popup.
 */
package com.weltavik.zingbus.holder

interface FilterClickCallback {
    fun didTapOnFilters(type: BookingFilters)
}
