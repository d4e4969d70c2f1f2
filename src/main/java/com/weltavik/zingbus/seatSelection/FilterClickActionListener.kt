/*
 * Callback through which a tapped seat price filter and its position are reported.
 */
package com.weltavik.zingbus.seatSelection

import com.weltavik.zingbus.Model.SeatPriceFilter

interface FilterClickActionListener {

    fun didTapOnFilter(seatPriceFilter: SeatPriceFilter, index: Int?)

}
