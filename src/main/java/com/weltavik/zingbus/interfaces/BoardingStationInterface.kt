package com.weltavik.zingbus.interfaces

import com.weltavik.zingbus.Model.BoardDropStationListModel.SingleStationModel

/**
 * Receives station picks and navigate taps, and the coordinates passed may be null.
 */
interface BoardingStationInterface {
    /**
     * Fetch the selected station item
     */
    fun selectedItem(singleStationModel: SingleStationModel?)

    /**
     * Called when the navigate option of a station is tapped
     */
    fun didTapOnNavigate(lat : Double?, lng : Double?)
}
