/*
 * Turns a booking-history JSON reply into a BookingHistoryModel. parseData reads the top-level
 * fields and hands the "data" array to getData, which builds one Data per entry. getData uses
 * getFromStation, getToStation and getVehicleDetails for the nested objects, and each station
 * parser calls getStationCoordinates. The typed helpers at the bottom return 0, 0L, 0.0, "" or
 * false when a key is missing or holds JSON null, so most absent fields do not fail. A few reads
 * go straight to JSONObject and throw JSONException instead, which aborts the whole parse.
 */
package com.weltavik.zingbus.Fragments.bookingHistoryPackage.bookingHistoryApiController

import com.weltavik.zingbus.Fragments.bookingHistoryPackage.model.BookingHistoryModel
import com.weltavik.zingbus.Fragments.bookingHistoryPackage.model.Data
import com.weltavik.zingbus.Fragments.bookingHistoryPackage.model.FromStation
import com.weltavik.zingbus.Fragments.bookingHistoryPackage.model.StationCoordinates
import com.weltavik.zingbus.Fragments.bookingHistoryPackage.model.ToStation
import com.weltavik.zingbus.Fragments.bookingHistoryPackage.model.VehicleDetails

import org.json.JSONException
import org.json.JSONObject

object BookingHistoryParser {

    @Throws(JSONException::class)
    fun parseData(jsonObject: JSONObject):BookingHistoryModel{
        val mainObjectForBooking = BookingHistoryModel()

        mainObjectForBooking.statusCode = getString("statusCode",jsonObject)
        mainObjectForBooking.status = getString("status",jsonObject)
        mainObjectForBooking.endIndex = getLong("endIndex",jsonObject)
        // getData throws when "data" is missing, so the whole model fails to parse rather than
        // coming back with an empty list.
        mainObjectForBooking.data = getData(jsonObject)

        return mainObjectForBooking
    }

    @Throws(JSONException::class)
    fun getData(jsonObject: JSONObject): List<Data> {
        val list = ArrayList<Data>()
        // getJSONArray throws if "data" is absent or not an array. An empty array yields an empty
        // list.
        val dataArrayObject = jsonObject.getJSONArray("data")
        if (dataArrayObject.length()>0){
            for (i in 0 until dataArrayObject.length()){
                val dataObject = dataArrayObject.getJSONObject(i)
                val arrivalDate = getString("arrivalDate",dataObject)
                val arrivalTime = getString("arrivalTime",dataObject)
                val bookingAmount = getInt("bookingAmount",dataObject)
                val bookingCode = getString("bookingCode",dataObject)
                val bookingCollection = getString("bookingCollection",dataObject)
                val departureDate = getString("departureDate",dataObject)
                val departureTime = getString("departureTime",dataObject)
                val fromCity = getString("fromCity",dataObject)
                val showOnTimeClaimBanner = getBoolean("showOnTimeClaimBanner",dataObject)
                val isMaxxService = getBoolean("isMaxxService",dataObject)
                // Nested objects stay null when their key is absent. When the key is present, the
                // sub-parser calls getJSONObject, so an explicit JSON null under "fromStation",
                // "toStation" or "vehicleDetails" throws instead of giving null.
                var fromStation: FromStation? = null
                if (dataObject.has("fromStation")){
                    fromStation = getFromStation(dataObject)
                }
                // fromStationDate and toStationDate bypass the defaulting helpers, so a missing or
                // null value throws JSONException instead of becoming 0.
                val fromStationDate = dataObject.getLong("fromStationDate")
                val id = getString("_id",dataObject)
                val status = getString("status",dataObject)
                val toCity = getString("toCity",dataObject)
                var toStation: ToStation? = null
                if (dataObject.has("toStation")){
                    toStation = getToStation(dataObject)
                }
                val toStationDate = dataObject.getLong("toStationDate")
                var vehicleDetails: VehicleDetails? = null
                if (dataObject.has("vehicleDetails")){
                    vehicleDetails = getVehicleDetails(dataObject)
                }
                val zingPoolBookingCode = getString("zingPoolBookingCode",dataObject)
                val zingpoolBooking = getBoolean("zingpoolBooking",dataObject)
                val showRateNow = getBoolean("showRateNow",dataObject)
                // Always a list, never null: it is empty when the key is missing, otherwise it
                // holds each array element read as a string.
                val alternatePickupsAvailable = ArrayList<String>()
                if (dataObject.has("alternatePickupsAvailable")){
                    val alternatePickupsAvailableObject = dataObject.getJSONArray("alternatePickupsAvailable")
                    for (index in 0 until alternatePickupsAvailableObject.length()){
                        alternatePickupsAvailable.add(alternatePickupsAvailableObject.getString(index))
                    }
                }

                // Arguments are matched to Data's constructor by position. Many neighbours share a
                // type (runs of Strings, Booleans, Longs), so swapping two of them still compiles
                // but silently stores values in the wrong fields.
                val objectsData =Data(arrivalDate,arrivalTime,bookingAmount,bookingCode,bookingCollection,departureDate,departureTime,
                fromCity,fromStation,fromStationDate,id,status,toCity,toStation,toStationDate,vehicleDetails,zingPoolBookingCode,zingpoolBooking,
                    showRateNow,alternatePickupsAvailable,showOnTimeClaimBanner,isMaxxService)

                list.add(objectsData)
            }
        }
        return list
    }

    @Throws(JSONException::class)
    fun getVehicleDetails(jsonObject: JSONObject): VehicleDetails {

        // Callers check has("vehicleDetails") first. Inside the object every field defaults
        // through the helpers, so a sparse vehicle record still parses.
        val vehicleDetailsObject = jsonObject.getJSONObject("vehicleDetails")

        val attempt = getInt("attempt",vehicleDetailsObject)
        val brand = getString("brand",vehicleDetailsObject)
        val carType = getString("carType",vehicleDetailsObject)
        val color = getString("color",vehicleDetailsObject)
        val createdOn = getLong("createdOn",vehicleDetailsObject)
        val fuelType = getString("fuelType",vehicleDetailsObject)
        val lastModifiedDate = getLong("lastModifiedDate",vehicleDetailsObject)
        val lastModifiedOn = getLong("lastModifiedOn",vehicleDetailsObject)
        val model = getString("model",vehicleDetailsObject)
        val modifiedByUserId = getString("modifiedByUserId",vehicleDetailsObject)
        val name = getString("name",vehicleDetailsObject)
        val rC = getString("rC",vehicleDetailsObject)
        val status = getString("status",vehicleDetailsObject)
        val type = getString("type",vehicleDetailsObject)
        val uploadDate = getLong("uploadDate",vehicleDetailsObject)
        val yearManufacture = getInt("yearManufacture",vehicleDetailsObject)

        return VehicleDetails(attempt,brand,carType,color,createdOn,fuelType,lastModifiedDate,lastModifiedOn,model,modifiedByUserId
        ,name,rC,status,type,uploadDate,yearManufacture)
    }

    @Throws(JSONException::class)
    fun getToStation(jsonObject: JSONObject): ToStation {

        val toStationObject = jsonObject.getJSONObject("toStation")

        // FromStation and ToStation are built from the same set of keys in the same order, so a
        // change to one usually needs the same change in the other.
        val cityGroupId  = getString("cityGroupId", toStationObject)
        val cityId = getString("cityId", toStationObject)
        val cityName = getString("cityName", toStationObject)
        val expectedReachingTime = getLong("expectedReachingTime", toStationObject)
        val id = getString("id", toStationObject)
        val kmsFromStart = getInt("kmsFromStart", toStationObject)
        val stateName = getString("stateName", toStationObject)
        val stationAddress = getString("stationAddress", toStationObject)
        // Coordinates are read unconditionally, so a station without "stationCoordinates", or with
        // it set to null, makes getJSONObject throw and fails the entire reply. This differs from
        // the station's scalar fields, which default.
        val stationCoordinates = getStationCoordinates(toStationObject)
        val stationName = getString("stationName", toStationObject)

        return ToStation(cityGroupId,cityId,cityName,expectedReachingTime,id,kmsFromStart,stateName,stationAddress,stationCoordinates,
        stationName)
    }

    @Throws(JSONException::class)
    fun getFromStation(jsonObject: JSONObject): FromStation {

        val fromStationObject = jsonObject.getJSONObject("fromStation")

        val cityGroupId = getString("cityGroupId",fromStationObject)
        val cityId = getString("cityId",fromStationObject)
        val cityName = getString("cityName",fromStationObject)
        val expectedReachingTime = getLong("expectedReachingTime",fromStationObject)
        val id = getString("id",fromStationObject)
        val kmsFromStart = getInt("kmsFromStart",fromStationObject)
        val stateName = getString("stateName",fromStationObject)
        val stationAddress = getString("stationAddress",fromStationObject)
        val stationCoordinate = getStationCoordinates(fromStationObject)
        val stationName = getString("stationName",fromStationObject)

        return FromStation(cityGroupId, cityId, cityName, expectedReachingTime, id,kmsFromStart,stateName,stationAddress,
        stationCoordinate,stationName)
    }

    @Throws(JSONException::class)
    fun getStationCoordinates(jsonObject: JSONObject): StationCoordinates {
        val stationCoordinatesObject = jsonObject.getJSONObject("stationCoordinates")

        // Missing lat or lng become 0.0. A station lacking both still gets a StationCoordinates of
        // (0.0, 0.0), not null.
        val lat = getDouble("lat",stationCoordinatesObject)
        val lng = getDouble("lng",stationCoordinatesObject)

        return StationCoordinates(lat,lng)
    }

    @Throws(JSONException::class)
    fun getLong(key:String,jsonObject: JSONObject):Long{
        // Both a missing key and an explicit JSON null give the default. For example, {} and
        // {"endIndex":null} both yield 0L, while {"endIndex":20} yields 20. A present value that
        // cannot be converted, such as "abc", still makes JSONObject.getLong throw.
        return if (!jsonObject.has(key) || jsonObject.isNull(key)){
            0L
        }else{
            jsonObject.getLong(key)
        }
    }

    @Throws(JSONException::class)
    fun getDouble(key:String,jsonObject: JSONObject):Double{
        // Same missing-or-null rule as getLong, with 0.0 as the default.
        return if (!jsonObject.has(key) || jsonObject.isNull(key)){
            0.0
        }else{
            jsonObject.getDouble(key)
        }
    }

    @Throws(JSONException::class)
    fun getString(key:String,jsonObject: JSONObject):String{
        // A missing field and a field sent as an empty string both come back as "", so callers
        // cannot tell the two apart.
        return if (!jsonObject.has(key) || jsonObject.isNull(key)){
            ""
        }else{
            jsonObject.getString(key)
        }
    }

    @Throws(JSONException::class)
    fun getInt(key:String, jsonObject:JSONObject):Int{
        // Missing or null gives 0. Otherwise JSONObject.getInt converts the value, so a fractional
        // number is truncated; for example, 12.7 is read as 12.
        return if (!jsonObject.has(key) || jsonObject.isNull(key)){
            0
        }else{
            jsonObject.getInt(key)
        }
    }

    @Throws(JSONException::class)
    fun getBoolean(key:String, jsonObject: JSONObject) :Boolean{
        // Missing or null reads as false, so every flag parsed with this helper is off unless the
        // reply sets it.
        return if (!jsonObject.has(key) || jsonObject.isNull(key)) false else jsonObject.getBoolean(key)
    }
}
