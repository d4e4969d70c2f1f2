/*
 * Builds the JSON body for a coupon-list request from the selected bus, the chosen seats' fares
 * and their passengers' genders. Trip fields come from SelectedBusStorageManager and StaticFields.
 * The seat data is walked once to produce the seat list, the total amount and an all-female flag.
 */
package com.weltavik.zingbus.NetworkConnect

import com.weltavik.zingbus.Model.SeatGraphModel
import com.weltavik.zingbus.Utils.StaticFields
import com.weltavik.zingbus.storage.SelectedBusStorageManager

import org.json.JSONArray
import org.json.JSONObject

fun getRequestBodyForCouponList(
    seatChartPriceArrayList: List<SeatGraphModel>?,
    serviceId: String = "",
    genderList: List<String>,
    selectedBusStorageManager: SelectedBusStorageManager,
    couponFromStationDate: Long?
): JSONObject? {
    return try {
        val body = JSONObject()
        body.put("demandSource", "B2CANDROID")
        body.put("version", "v4")
        body.put("couponFromStationDate", couponFromStationDate)

        val tripDetails = JSONObject()
        // GDS trips are labelled GDS regardless of isZingbus; other trips are labelled ZINGBUS or
        // MARKETPLACE.
        val inventoryType = if (selectedBusStorageManager.getSelectedBusObject().isZingbus) "ZINGBUS" else "MARKETPLACE"
        tripDetails.put("tripInventoryType", if (selectedBusStorageManager.getSelectedBusObject().isGdsTrip) "GDS" else inventoryType)
        tripDetails.put("toCityId", selectedBusStorageManager.getSelectedBusObject().toCityId)
        tripDetails.put("fromCityId", selectedBusStorageManager.getSelectedBusObject().fromCityId)
        tripDetails.put("tripId", selectedBusStorageManager.getSelectedBusObject().id)
        tripDetails.put("serviceId", serviceId)
        tripDetails.put("fromStationDate", StaticFields.getBoardingMillies())

        val seatsToBook = JSONArray()
        var totalFare = 0
        var isAllFemaleSeats = true

        // genderList is indexed in step with the seats, so a shorter list throws and the catch
        // turns that into null. A null seat list returns null through the elvis below. Example:
        // fares 500 and 700 with genders F and D give amount 1200, genders F and M, and
        // allSeatsFemale false.
        seatChartPriceArrayList?.forEachIndexed { index, seat ->
            val seatObject = JSONObject()
            seatObject.put("seatAmount", seat.fare)

            // "D" is sent to the coupon service as "M"
            val gender = genderList[index]
            seatObject.put("gender", if (gender == "D") "M" else gender)

            if (gender == "M" || gender == "D") {
                isAllFemaleSeats = false
            }

            seatsToBook.put(seatObject)
            totalFare += seat.fare
        } ?: return null

        tripDetails.put("amount", totalFare)
        tripDetails.put("seatsToBook", seatsToBook)
        tripDetails.put("allSeatsFemale", isAllFemaleSeats)
        body.put("tripDetails", tripDetails)

        body
    } catch (e: Throwable) {
        null
    }
}
