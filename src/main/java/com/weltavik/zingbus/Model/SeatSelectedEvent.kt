/*
 * Pairs a list of SeatGraphModel items with a View and a position.
 */
package com.weltavik.zingbus.Model

import android.view.View

data class SeatSelectedEvent(
    var list: List<SeatGraphModel>,
    var view: View,
    var pos: Int
)
