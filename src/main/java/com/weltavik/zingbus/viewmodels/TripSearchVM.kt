/*
 * Holds zingbus and partner trip search results, plus the banner text and seat price state that a
 * screen reads and writes.
 */
package com.weltavik.zingbus.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltavik.zingbus.Model.BookingTrip.BookingBuses
import com.weltavik.zingbus.Model.BookingTrip.BookingTripData

class TripSearchVM:ViewModel() {

    public var zingBusData: MutableLiveData<BookingTripData> = MutableLiveData<BookingTripData>()
    public var partenrBusData: MutableLiveData<BookingTripData> = MutableLiveData<BookingTripData>()
    public var showLaunchOfferBanner = false
    public var titleTxt : String = ""
    public var subtitleTxt : String = ""
    public var seatPrice : Int = 0
    /**
     * True when at least one zingbus trip has lobTag exactly PLUS. Example: tags PLUS and REGULAR
     * give a count of 1 and true, while no data gives 0 and false. Partner trips are not checked.
     */
    fun checkIsPlusContains():Boolean {

        val zingBusTripList: List<BookingBuses>? =
            this.zingBusData?.value?.data

        val plusLobCount: Int =
            zingBusTripList?.filter { it.lobTag.equals("PLUS") }?.size ?: 0


        return plusLobCount > 0
    }

}
