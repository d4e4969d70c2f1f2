/*
 * Turns JSON responses about boarding and drop points into model objects: a list of
 * BpDpStationModel entries with nested Station data, and two change-point events for the ticket
 * and booking-confirmation screens. Every scalar field goes through the private parse helpers.
 * These replace a missing or JSON-null key with false, 0, 0.0 or an empty string, so the models
 * receive defaults rather than null. The data array and nested objects are read strictly and throw
 * when absent.
 */
package com.weltavik.zingbus.Parse

import com.weltavik.zingbus.changeBpDpPackage.model.BpDpStationModel
import com.weltavik.zingbus.changeBpDpPackage.model.Station
import com.weltavik.zingbus.changeBpDpPackage.model.changeBpDpEvent.BookingConfBpDpChangeEvent
import com.weltavik.zingbus.changeBpDpPackage.model.changeBpDpEvent.TicketActivityBpDpChangeEvent

import org.json.JSONObject

object ChangeBpDpParser {

    fun parseBpDpList(jsonResponse: String?): ArrayList<BpDpStationModel> {
        // A null response yields an empty list, but a response without a data array throws
        // JSONException.
        val dataArray = jsonResponse?.let { JSONObject(it) }?.getJSONArray("data")
        val bpDpModelArrayList = ArrayList<BpDpStationModel>()

        for (i in 0 until (dataArray?.length() ?: 0)) {
            val dataObject = if (dataArray != null) dataArray.getJSONObject(i) else null

            var millisFromStart: Long? = dataObject?.let { parseLong(it, "millisFromStart") }
            val status: String? = dataObject?.let { parseString(it, "status") }
            val isChangePoint: Boolean? = dataObject?.let { parseBoolean(it, "isChangePoint") }
            val layoverTime: Long? = dataObject?.let { parseLong(it, "layoverTime") }

            var stationId: String? = dataObject?.let { parseString(it, "stationId") }
            val locationType: String? = dataObject?.let { parseString(it, "locationType") }
            // Each entry must contain a station object; otherwise getJSONObject throws and the
            // whole parse fails.
            val stationObject: Station? = dataObject?.getJSONObject("station")?.let { parseStation(it) }

            bpDpModelArrayList.add(
                BpDpStationModel(
                    isChangePoint = isChangePoint,
                    layoverTime = layoverTime,
                    locationType = locationType,
                    millisFromStart = millisFromStart,
                    station = stationObject,
                    stationId = stationId,
                    status = status
                )
            )
        }
        return bpDpModelArrayList
    }

    private fun parseStation(jsonObject: JSONObject): Station {
        val stationId = parseString(jsonObject, "_id")
        val cityId = parseString(jsonObject, "cityId")
        val type = parseString(jsonObject, "type")
        val stationName = parseString(jsonObject, "name")
        val address = parseString(jsonObject, "address")
        // Missing coordinates become 0.0, which looks the same as a real zero latitude or
        // longitude.
        val lat = parseDouble(jsonObject, "lat")
        val lng = parseDouble(jsonObject, "lng")
        val stationImageOpposite = parseString(jsonObject, "stationImageopposite")
        val stationTimeInMills = parseLong(jsonObject, "stationTimeInMills")
        return Station(stationId, address, cityId, lat, lng, stationName, stationImageOpposite, stationTimeInMills, type)
    }

    /**
     * fromStation and toStation are required; only their names are taken, alongside the two
     * visibility flags.
     */
    fun parseBookingHistoryData(dataObject:JSONObject): TicketActivityBpDpChangeEvent {

        val showChangeBp = parseBoolean(dataObject, "showChangeBp")
        val showChangeDp = parseBoolean(dataObject, "showChangeDp")
        val boardingObject = dataObject.getJSONObject("fromStation")
        val dropObject = dataObject.getJSONObject("toStation")
        val bpStationName = parseString(boardingObject, "name")
        val dpStationName = parseString(dropObject, "name")
        return TicketActivityBpDpChangeEvent(bpStationName, dpStationName, showChangeBp, showChangeDp)
    }


    /**
     * Same extraction as parseBookingHistoryData, wrapped in the booking-confirmation event type
     * instead.
     */
    fun parseBookingConfirmedData(dataObject:JSONObject): BookingConfBpDpChangeEvent {
        val showChangeBp = parseBoolean(dataObject, "showChangeBp")
        val showChangeDp = parseBoolean(dataObject, "showChangeDp")
        val boardingObject = dataObject.getJSONObject("fromStation")
        val dropObject = dataObject.getJSONObject("toStation")
        val bpStationName = parseString(boardingObject, "name")
        val dpStationName = parseString(dropObject, "name")

        return BookingConfBpDpChangeEvent(bpStationName, dpStationName, showChangeBp, showChangeDp)
    }


    /**
     * A present value of the wrong type still throws; only absence or JSON null falls back to the
     * default.
     */
    private fun parseBoolean(jsonObject: JSONObject, key: String): Boolean {
        return if (jsonObject.has(key) && !jsonObject.isNull(key)) jsonObject.getBoolean(key) else false
    }

    /**
     * getLong also accepts numbers given as strings or doubles and truncates fractions, so 12.9
     * becomes 12.
     */
    private fun parseLong(jsonObject: JSONObject, key: String): Long {
        return if (jsonObject.has(key) && !jsonObject.isNull(key)) jsonObject.getLong(key) else 0L
    }

    private fun parseDouble(jsonObject: JSONObject, key: String): Double {
        return if (jsonObject.has(key) && !jsonObject.isNull(key)) jsonObject.getDouble(key) else 0.0
    }

    /**
     * getString converts non-string values to their text, so the number 5 reads as "5".
     */
    private fun parseString(jsonObject: JSONObject, key: String): String {
        return if (jsonObject.has(key) && !jsonObject.isNull(key)) jsonObject.getString(key) else ""
    }
}
