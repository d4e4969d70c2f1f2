/*
 * Converts carpool JSON responses (a trip search list and a single ride's details) into model
 * objects. Each public entry point builds a model from placeholder constructor values and then
 * overwrites its fields through helpers. The typed readers at the bottom return "", 0, false, 0.0
 * or 0L for a missing or JSON-null key. Most nested helpers return a default object or an empty
 * list when their key is absent. The "data", fare, city and route keys are read without a presence
 * check, so their absence throws JSONException to the caller. Ratings are averaged from per-star
 * counts rather than read as one number, and the companion holds no state, so calls need no
 * particular order.
 */
package com.weltavik.zingbus.carpoolPackage.parser

import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.carpoolPackage.model.AadharDetails
import com.weltavik.zingbus.carpoolPackage.model.CarpoolRideDetails
import com.weltavik.zingbus.carpoolPackage.model.CarpoolTripModel
import com.weltavik.zingbus.carpoolPackage.model.City
import com.weltavik.zingbus.carpoolPackage.model.CoPassengers
import com.weltavik.zingbus.carpoolPackage.model.Fare
import com.weltavik.zingbus.carpoolPackage.model.PoolPublisher
import com.weltavik.zingbus.carpoolPackage.model.ProfileImg
import com.weltavik.zingbus.carpoolPackage.model.PublisherDetails
import com.weltavik.zingbus.carpoolPackage.model.Route
import com.weltavik.zingbus.carpoolPackage.model.StationCoordinates
import com.weltavik.zingbus.carpoolPackage.model.VehicleDetails
import com.weltavik.zingbus.carpoolPackage.model.ZingpoolTripSeatManagementCombinations

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The class has no instance members; all parsing lives in the companion, so callers use
 * CarpoolParser.parseTripSearch and CarpoolParser.parseRideDetails without creating an instance.
 */
class CarpoolParser {
    companion object {
        /**
         * Turns the "data" array into one CarpoolTripModel per element, in array order. A missing
         * "data" key, or any element lacking fare, fromCity, toCity or route, throws JSONException
         * and loses the whole list. Other missing fields just keep their placeholder values.
         */
        @Throws(JSONException::class)
        fun parseTripSearch(dataObject: JSONObject): ArrayList<CarpoolTripModel> {
            val tripModelArrayList = ArrayList<CarpoolTripModel>()
            val jsonArray = dataObject.getJSONArray("data")
            if (jsonArray.length() > 0) {
                for (i in 0 until jsonArray.length()) {
                    // A fresh placeholder model for each element keeps values from one trip out of
                    // the next, and the nested placeholders are replaced by the objects the
                    // helpers return.
                    val tripModel = CarpoolTripModel("", "", "", "", 0L, 0L, "", "", "", "", "", "",
                            Fare(0), City("", "", "", "", "", 0, 0, 0.0, 0.0),
                            City("", "", "", "", "", 0, 0, 0.0, 0.0),
                            ArrayList(), VehicleDetails("", "", "", "", 0, "", "", "", 0, 0),
                            0, "", 0, PublisherDetails("", "", "", "", 0.0, ProfileImg("", "")), false)
                    val tripDetailObject = jsonArray.getJSONObject(i)
                    tripModel.fromCityId = parseString(tripDetailObject, "fromCityId")
                    tripModel.toCityId = parseString(tripDetailObject, "toCityId")

                    tripModel.fromRouteId = parseString(tripDetailObject, "fromRouteId")
                    tripModel.toRouteId = parseString(tripDetailObject, "toRouteId")

                    // A missing or null timestamp becomes 0L, and callers receive that 0 rather
                    // than any marker of absence.
                    tripModel.fromStationDate = parseLong(tripDetailObject, "fromStationDate")
                    tripModel.toStationDate = parseLong(tripDetailObject, "toStationDate")

                    tripModel.fromStationDateString = parseString(tripDetailObject, "fromStationDateString")
                    tripModel.toStationDateString = parseString(tripDetailObject, "toStationDateString")

                    tripModel.timeDiff = parseString(tripDetailObject, "timeDiff")


                    tripModel.fromCityGroupId = parseString(tripDetailObject, "fromCityGroupId")
                    tripModel.toCityGroupId = parseString(tripDetailObject, "toCityGroupId")
                    tripModel.poolTripId = parseString(tripDetailObject, "poolTripId")


                    // Unlike most nested helpers, parseFare and parseCity call getJSONObject
                    // without checking has first, so these keys are required.
                    tripModel.fare = parseFare(tripDetailObject, "fare")

                    tripModel.fromCity = parseCity(tripDetailObject, "fromCity")
                    tripModel.toCity = parseCity(tripDetailObject, "toCity")

                    // parseRoute also requires its key; an empty array gives an empty route list
                    // rather than an error.
                    tripModel.route = parseRoute(tripDetailObject, "route")

                    tripModel.vehicleDetails = parseVehicleDetails(tripDetailObject, "vehicleDetails")

                    // Counts go through parseInt, so a fractional JSON number is truncated (2.7
                    // becomes 2) and a missing one becomes 0.
                    tripModel.noOfSeatsOffered = parseInt(tripDetailObject, "noOfSeatsOffered")

                    tripModel.poolPublisherId = parseString(tripDetailObject, "poolPublisherId")

                    tripModel.seatAvailable = parseInt(tripDetailObject, "seatAvailable")

                    // The publisher's rating is computed by parseRating from its ratingCounts
                    // object, not read as a ready value.
                    tripModel.publisherDetails = parsePublisherDetails(tripDetailObject, "publisherDetails")

                    tripModel.acceptRideAutomatically = parseBoolean(tripDetailObject, "acceptRideAutomatically")

                    tripModelArrayList.add(tripModel)

                }

            } else {

                // Only reached when the array is empty, so the list returned is the empty one
                // created above.
                tripModelArrayList.clear()
            }
            return tripModelArrayList
        }

        /**
         * Parses a single ride from the "data" object. Both "data" and "route" must be present.
         * The other nested parts fall back to a default object or an empty list when their key is
         * absent.
         */
        @Throws(JSONException::class)
        fun parseRideDetails(dataObject: JSONObject): CarpoolRideDetails {
            // AadharDetails starts as (false, 0, 3), the same default parseAadharDetails returns
            // when its key is missing.
            val carpoolRideDetails = CarpoolRideDetails("", "", "", 0, 0L, 0L, "", ArrayList(), "", false, "", 0,
                    VehicleDetails("", "", "", "", 0, "", "", "", 0, 0),
                    PoolPublisher("", "", "", 0, 0, "", "", ProfileImg("", ""), 0.0),
                    ArrayList(), AadharDetails(false, 0, 3), false, 0, ArrayList())

            val dataObj = dataObject.getJSONObject("data")
            carpoolRideDetails._id = parseString(dataObj, "_id")
            carpoolRideDetails.poolPublisherId = parseString(dataObj, "poolPublisherId")
            carpoolRideDetails.status = parseString(dataObj, "status")
            carpoolRideDetails.noOfSeatsOffered = parseInt(dataObj, "noOfSeatsOffered")
            carpoolRideDetails.startTime = parseLong(dataObj, "startTime")
            carpoolRideDetails.endTime = parseLong(dataObj, "endTime")
            // In ride details fromCity and toCity are plain strings, unlike the City objects built
            // in trip search.
            carpoolRideDetails.fromCity = parseString(dataObj, "fromCity")
            carpoolRideDetails.route = parseRoute(dataObj, "route")
            carpoolRideDetails.toCity = parseString(dataObj, "toCity")
            carpoolRideDetails.acceptRideAutomatically = parseBoolean(dataObj, "acceptRideAutomatically")
            carpoolRideDetails.routePolyline = parseString(dataObj, "routePolyline")
            carpoolRideDetails.seatFare = parseInt(dataObj, "seatFare")
            carpoolRideDetails.vehicleDetails = parseVehicleDetails(dataObj, "vehicleDetails")
            carpoolRideDetails.poolPublisher = parsePoolPublisher(dataObj, "poolPublisher")
            carpoolRideDetails.canUserMakeBooking = parseBoolean(dataObj, "canUserMakeBooking")
            // Each co-passenger's rating is averaged from that passenger's own ratingCounts by
            // parseRating.
            carpoolRideDetails.coPassengers = parseCoPassengers(dataObj, "coPassengers")
            carpoolRideDetails.aadharDetails = parseAadharDetails(dataObj, "aadharDetails")
            carpoolRideDetails.seatsAvailable = parseInt(dataObj, "seatsAvailable")
            // This source is a JSON object keyed by strings, not an array. See the helper for its
            // ordering and filtering.
            carpoolRideDetails.zingpoolTripSeatManagementCombinations = parseZingpoolTripSeatManagementCombinations(dataObj, "zingpoolTripSeatManagementCombinations")

            return carpoolRideDetails
        }

        /**
         * With the key absent the result stays (false, 0, 3). With it present, every field comes
         * from the typed readers, so a missing inner "retryRemaining" gives 0, not 3. A present
         * value that is not an object makes getJSONObject throw JSONException.
         */
        private fun parseAadharDetails(dataObj: JSONObject, key: String): AadharDetails {
            val aadharDetails = AadharDetails(false, 0, 3)

            if (dataObj.has(key)) {
                 aadharDetails.isVerified=  parseBoolean(dataObj.getJSONObject(key),"isVerified")
                 aadharDetails.attempt=  parseInt(dataObj.getJSONObject(key),"attempt")
                 aadharDetails.retryRemaining=  parseInt(dataObj.getJSONObject(key),"retryRemaining")

            }
            return aadharDetails
        }

        /**
         * A missing key gives an empty list. A present value must be an array of objects, or
         * JSONException is thrown. Each entry starts from ("", "", 0, 0.0) before its fields are
         * read.
         */
        private fun parseCoPassengers(dataObj: JSONObject, key: String): ArrayList<CoPassengers> {
            val coPassengersArrayList = ArrayList<CoPassengers>()
            if (dataObj.has(key)) {
                val array = dataObj.getJSONArray(key)
                if (array.length() > 0) {
                    for (i in 0 until array.length()) {
                        val coPassengerObj = array.getJSONObject(i)
                        val coPassengers = CoPassengers("", "", 0, 0.0)

                        coPassengers.name = parseString(coPassengerObj, "name")
                        coPassengers.gender = parseString(coPassengerObj, "gender")
                        coPassengers.age = parseInt(coPassengerObj, "age")
                        coPassengers.ratings = parseRating(coPassengerObj, "ratingCounts")

                        coPassengersArrayList.add(coPassengers)
                    }

                }
            }
            return coPassengersArrayList
        }

        /**
         * Emits one (key, seatsAvailable) pair for each key whose object has "seatsAvailable";
         * keys without it are skipped, and output order follows the JSONObject key iterator. Each
         * value must be an object. seatsAvailable is read with getInt directly, so a null there
         * throws instead of becoming 0.
         */
        private fun parseZingpoolTripSeatManagementCombinations(dataObj: JSONObject, key: String): ArrayList<ZingpoolTripSeatManagementCombinations> {
            val zingpoolTripSeatManagementCombinationsArrayList = ArrayList<ZingpoolTripSeatManagementCombinations>()
            if (dataObj.has(key)) {
                    val zingpoolTripSeatManagementCombinationsObject = dataObj.getJSONObject(key)
                    val keys = zingpoolTripSeatManagementCombinationsObject.keys()

                    while (keys.hasNext()) {
                        val key1: String = keys.next()

                        val object1 = zingpoolTripSeatManagementCombinationsObject.getJSONObject(key1)
                        if (object1.has("seatsAvailable")){
                            val seatsAvailable = object1.getInt("seatsAvailable")
                            zingpoolTripSeatManagementCombinationsArrayList.add(ZingpoolTripSeatManagementCombinations(key1,seatsAvailable))
                        }

                    }

            }
            return zingpoolTripSeatManagementCombinationsArrayList
        }

        /**
         * Returns the placeholder publisher when the key is absent. mobileNo and birthDate are
         * read as longs: a missing value becomes 0L, and a string that cannot be parsed as a
         * number throws JSONException.
         */
        private fun parsePoolPublisher(dataObj: JSONObject, key: String): PoolPublisher {
            val poolPublisher = PoolPublisher("", "", "", 0, 0, "", "", ProfileImg("", ""), 0.0)
            if (dataObj.has(key)) {
                poolPublisher._id = parseString(dataObj.getJSONObject(key), "_id")
                poolPublisher.name = parseString(dataObj.getJSONObject(key), "name")
                poolPublisher.email = parseString(dataObj.getJSONObject(key), "email")
                poolPublisher.gender = parseString(dataObj.getJSONObject(key), "gender")
                poolPublisher.mobileNo = parseLong(dataObj.getJSONObject(key), "mobileNo")
                poolPublisher.birthDate = parseLong(dataObj.getJSONObject(key), "birthDate")
                poolPublisher.userId = parseString(dataObj.getJSONObject(key), "userId")
                poolPublisher.profileImg = parseProfileImg(dataObj.getJSONObject(key), "profileImg")
                poolPublisher.ratings = parseRating(dataObj.getJSONObject(key), "ratingCounts")
            }
            return poolPublisher
        }

        /**
         * Never returns null: an absent key yields empty resourceKey and url strings.
         */
        private fun parseProfileImg(dataObj: JSONObject, key: String): ProfileImg {
            val profileImg = ProfileImg("", "")

            if (dataObj.has(key)) {
                profileImg.resourceKey = parseString(dataObj.getJSONObject(key), "resourceKey")
                profileImg.url = parseString(dataObj.getJSONObject(key), "url")

            }

            return profileImg
        }


        /**
         * Only the "USER" entry of the fare object is read; any other entries are ignored. The key
         * itself is required.
         */
        private fun parseFare(dataObj: JSONObject, key: String): Fare {
            val fare = Fare(0)

            fare.USER = parseInt(dataObj.getJSONObject(key), "USER")

            return fare

        }

        /**
         * The key must hold an object, but each field inside defaults when missing. Missing lat
         * and lng become 0.0, which cannot be told apart from a real coordinate at 0,0.
         */
        private fun parseCity(dataObj: JSONObject, key: String): City {
            val city = City("", "", "", "", "", 0, 0, 0.0, 0.0)

            city._id = parseString(dataObj.getJSONObject(key), "_id")
            city.name = parseString(dataObj.getJSONObject(key), "name")
            city.name = parseString(dataObj.getJSONObject(key), "name")
            city.stateId = parseString(dataObj.getJSONObject(key), "stateId")
            city.status = parseString(dataObj.getJSONObject(key), "status")
            city.idBitla = parseInt(dataObj.getJSONObject(key), "idBitla")
            city.seqNo = parseInt(dataObj.getJSONObject(key), "seqNo")
            city.lat = parseDouble(dataObj.getJSONObject(key), "lat")
            city.lng = parseDouble(dataObj.getJSONObject(key), "lng")

            return city

        }

        /**
         * The key must be present and hold an array; each element becomes a Route, in array order.
         */
        private fun parseRoute(dataObj: JSONObject, key: String): ArrayList<Route> {
            val routeArrayList = ArrayList<Route>()
            val array = dataObj.getJSONArray(key)

            if (array.length() > 0) {
                for (i in 0 until array.length()) {
                    val route = Route("", "", StationCoordinates(0.0, 0.0), "", "", 0L, 0, "", "", "", false, "", 0)
                    val routeObject = array.getJSONObject(i)
                    route.stationName = parseString(routeObject, "stationName")
                    route.stationAddress = parseString(routeObject, "stationAddress")
                    route.stationCoordinates = parseStationCoordinates(routeObject, "stationCoordinates")
                    route.cityName = parseString(routeObject, "cityName")
                    route.stateName = parseString(routeObject, "stateName")
                    // expectedReachingTime is kept as a long, while kmsFromStart goes through
                    // parseInt and is truncated, so 12.8 becomes 12.
                    route.expectedReachingTime = parseLong(routeObject, "expectedReachingTime")
                    route.kmsFromStart = parseInt(routeObject, "kmsFromStart")
                    route.cityGroupId = parseString(routeObject, "cityGroupId")
                    route._id = parseString(routeObject, "_id")
                    route.cityId = parseString(routeObject, "cityId")
                    route.distanceText = parseString(routeObject, "distanceText")

                    routeArrayList.add(route)
                }

            }

            return routeArrayList

        }

        /**
         * An absent key gives (0.0, 0.0) rather than null.
         */
        private fun parseStationCoordinates(dataObj: JSONObject, key: String): StationCoordinates {
            val stationCoordinates = StationCoordinates(0.0, 0.0)
            if (dataObj.has(key)) {
                stationCoordinates.lat = parseDouble(dataObj.getJSONObject(key), "lat")
                stationCoordinates.lng = parseDouble(dataObj.getJSONObject(key), "lng")

            }

            return stationCoordinates

        }

        /**
         * Returns the placeholder when the key is absent. yearManufacture and attempt are
         * truncated to ints, and uploadDate is read as a long.
         */
        private fun parseVehicleDetails(dataObj: JSONObject, key: String): VehicleDetails {

            val vehicleDetails = VehicleDetails("", "", "", "", 0, "", "", "", 0, 0)

            if (dataObj.has(key)) {
                vehicleDetails.brand = parseString(dataObj.getJSONObject(key), "brand")
                vehicleDetails.model = parseString(dataObj.getJSONObject(key), "model")
                vehicleDetails.color = parseString(dataObj.getJSONObject(key), "color")
                vehicleDetails.fuelType = parseString(dataObj.getJSONObject(key), "fuelType")
                vehicleDetails.yearManufacture = parseInt(dataObj.getJSONObject(key), "yearManufacture")
                vehicleDetails.carType = parseString(dataObj.getJSONObject(key), "carType")
                vehicleDetails.RC = parseString(dataObj.getJSONObject(key), "RC")
                vehicleDetails.status = parseString(dataObj.getJSONObject(key), "status")
                vehicleDetails.attempt = parseInt(dataObj.getJSONObject(key), "attempt")
                vehicleDetails.uploadDate = parseLong(dataObj.getJSONObject(key), "uploadDate")
            }

            return vehicleDetails

        }

        /**
         * Follows the same pattern as parsePoolPublisher but reads fewer fields. The rating comes
         * from ratingCounts, and the profile image defaults to empty strings when absent.
         */
        private fun parsePublisherDetails(dataObj: JSONObject, key: String): PublisherDetails {
            val publisherDetails = PublisherDetails("", "", "", "", 0.0, ProfileImg("", ""))

            if (dataObj.has(key)) {
                publisherDetails._id = parseString(dataObj.getJSONObject(key), "_id")
                publisherDetails.name = parseString(dataObj.getJSONObject(key), "name")
                publisherDetails.email = parseString(dataObj.getJSONObject(key), "email")
                publisherDetails.gender = parseString(dataObj.getJSONObject(key), "gender")
                publisherDetails.rating = parseRating(dataObj.getJSONObject(key), "ratingCounts")
                publisherDetails.profileImg = parseProfileImg(dataObj.getJSONObject(key), "profileImg")
            }

            return publisherDetails

        }

        // Weighted average of the star counts keyed "0".."5", rounded to one decimal
        private fun parseRating(dataObject: JSONObject, key: String): Double {
            // counts[i] holds the number of i-star ratings, so the star value is the list index
            // and the six add calls below must stay in order from "0" to "5".
            val counts = ArrayList<Int>()

            var totalCount: Int = 0
            var sumOfCount: Double = 0.0
            var weightedSum: Double = 0.0
            var avg: Double = 0.0

            if (dataObject.has(key)) {
                // Each star key is optional and counts as 0 when missing; keys outside "0" to "5"
                // are ignored.
                if (dataObject.getJSONObject(key).has("0")) {
                    counts.add(parseInt(dataObject.getJSONObject(key), "0"))
                } else {
                    counts.add(0)
                }
                if (dataObject.getJSONObject(key).has("1")) {
                    counts.add(parseInt(dataObject.getJSONObject(key), "1"))
                } else {
                    counts.add(0)
                }
                if (dataObject.getJSONObject(key).has("2")) {
                    counts.add(parseInt(dataObject.getJSONObject(key), "2"))
                } else {
                    counts.add(0)
                }
                if (dataObject.getJSONObject(key).has("3")) {
                    counts.add(parseInt(dataObject.getJSONObject(key), "3"))
                } else {
                    counts.add(0)
                }
                if (dataObject.getJSONObject(key).has("4")) {
                    counts.add(parseInt(dataObject.getJSONObject(key), "4"))
                } else {
                    counts.add(0)
                }
                if (dataObject.getJSONObject(key).has("5")) {
                    counts.add(parseInt(dataObject.getJSONObject(key), "5"))
                } else {
                    counts.add(0)
                }


                for (i in 0 until counts.size) {
                    // A negative count is skipped entirely, adding neither weight nor divisor.
                    if (counts[i] >= 0) {
                        totalCount += counts[i]
                        // For example, {"3":1,"4":2,"5":3} gives totalCount 6 and weightedSum
                        // 3+8+15=26, so avg is about 4.33. Zero-star counts enlarge the divisor
                        // without adding weight, so {"0":1,"5":1} gives 5/2 = 2.5.
                        weightedSum += (counts[i]) * (i)
                    }

                }
                // A positive weightedSum needs a positive count at some index of 1 or more, so
                // this test also prevents dividing by a zero totalCount. When all counts are zero,
                // or only zero-star ratings exist, the result is 0.0.
                if (weightedSum > 0) {
                    sumOfCount = weightedSum.toDouble()

                    // The division runs in Float, so the quotient has single precision before
                    // roundingRatings is applied.
                    avg = (sumOfCount.toFloat() / totalCount).toDouble()


                } else {
                    avg = 0.0

                }
            } else {
                avg = 0.0

            }
            return UsedMethods.roundingRatings(avg, 1)
        }


        /**
         * Shared rule for the typed readers below: a missing key or a JSON null yields the type's
         * default. A value that is present but cannot be converted to the type still throws
         * JSONException.
         */
        private fun parseString(jsonObject: JSONObject, key: String): String {
            return if (jsonObject.has(key) && !jsonObject.isNull(key)) jsonObject.getString(key) else ""
        }

        /**
         * getInt truncates a fractional number toward zero, so 4.9 becomes 4.
         */
        private fun parseInt(jsonObject: JSONObject, key: String): Int {
            return if (jsonObject.has(key) && !jsonObject.isNull(key)) jsonObject.getInt(key) else 0
        }

        private fun parseBoolean(jsonObject: JSONObject, key: String): Boolean {
            return if (jsonObject.has(key) && !jsonObject.isNull(key)) jsonObject.getBoolean(key) else false
        }

        private fun parseDouble(jsonObject: JSONObject, key: String): Double {
            return if (jsonObject.has(key) && !jsonObject.isNull(key)) jsonObject.getDouble(key) else 0.0
        }

        /**
         * Used for the timestamps and mobileNo; a missing or null value gives 0L.
         */
        private fun parseLong(jsonObject: JSONObject, key: String): Long {
            return if (jsonObject.has(key) && !jsonObject.isNull(key)) jsonObject.getLong(key) else 0L
        }

    }
}
