/*
 * Bundles a mutable integer position with a SeatGraphModel and a TextView.
 */
package com.weltavik.zingbus.Model

import android.widget.TextView

data class SeatSelectionDataClass(var position : Int, var seatGraphModel: SeatGraphModel, var tvSeatView : TextView)
