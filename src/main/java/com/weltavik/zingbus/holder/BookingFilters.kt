/*
 * Two booking-history filter choices; the enum declares no constructor parameters or members.
 */
package com.weltavik.zingbus.holder

enum class BookingFilters() {
    LAST_1_YEAR,
    SHOW_ALL,
}
