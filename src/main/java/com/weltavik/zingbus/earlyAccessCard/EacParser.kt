/*
 * Turns server JSON into early access card models: parseEacData builds an EarlyAccessCard and
 * parseEacBooking builds an EacBooking. Both read scalar fields through the Utility parse helpers,
 * collect the optional connections array into a list of routes, and read the discount and
 * lineOfBusiness objects. The two methods follow the same steps but build different model types
 * (Connections and Discount versus Connection and Discounts), so a change to one usually has to be
 * repeated in the other. The parser keeps no state, so one instance can be reused.
 */
package com.weltavik.zingbus.earlyAccessCard

import com.clevertap.android.sdk.isNotNullAndEmpty
import com.weltavik.zingbus.Utils.Utility.parseBoolean
import com.weltavik.zingbus.Utils.Utility.parseInt
import com.weltavik.zingbus.Utils.Utility.parseLong
import com.weltavik.zingbus.Utils.Utility.parseString
import com.weltavik.zingbus.earlyAccessCard.model.Connection
import com.weltavik.zingbus.earlyAccessCard.model.Connections
import com.weltavik.zingbus.earlyAccessCard.model.Discount
import com.weltavik.zingbus.earlyAccessCard.model.Discounts
import com.weltavik.zingbus.earlyAccessCard.model.EacBooking
import com.weltavik.zingbus.earlyAccessCard.model.EarlyAccessCard
import com.weltavik.zingbus.earlyAccessCard.model.LineOfBusiness
import org.json.JSONException
import org.json.JSONObject

class EacParser {
    /**
     * Throws JSONException when the discount or lineOfBusiness object is absent, or when a
     * connection entry lacks one of its four city fields, because those reads use the throwing
     * org.json getters.
     */
    @Throws(JSONException::class)
    fun parseEacData(jsonObject: JSONObject): EarlyAccessCard {
        val _id = parseString(jsonObject, "_id")
        val cardName = parseString(jsonObject, "cardName")
        val status = parseString(jsonObject, "status")
        val expiryInMonths = parseInt(jsonObject, "expiryInMonths")
        val totalSavings = parseInt(jsonObject, "totalSavings")
        val expireOn = parseLong(jsonObject, "expireOn")
        val connectionList = ArrayList<Connections>()
        // Connections is optional: without the key the list stays empty. With an empty array the
        // range 0..-1 has no steps, so the list is also empty; with three entries i runs 0, 1, 2.
        if (jsonObject.has("connections")) {
            val connectionsJsonArray = jsonObject.getJSONArray("connections")
            for (i in 0..connectionsJsonArray.length() - 1) {
                val obj = connectionsJsonArray.getJSONObject(i)
                // getString throws instead of returning a default, so every connection entry must
                // carry all four city fields.
                val fromCityId = obj.getString("fromCityId")
                val fromCityName = obj.getString("fromCityName")
                val toCityId = obj.getString("toCityId")
                val toCityName = obj.getString("toCityName")
                val connection = Connections(
                    fromCityId,
                    fromCityName,
                    toCityId,
                    toCityName
                )
                connectionList.add(connection)
            }
        }

        val seatLimit = parseInt(jsonObject, "seatLimit")
        // getJSONObject throws if discount is missing, so unlike connections this object is
        // required.
        val discountJsonObject = jsonObject.getJSONObject("discount")
        val discountType = parseString(discountJsonObject, "type")
        val discountValue = parseInt(discountJsonObject, "value")
        val discount = Discount(discountType, discountValue)
        val cardPrice = parseInt(jsonObject, "cardPrice")
        val dummyPrice = parseInt(jsonObject, "dummyPrice")
        val cutOffTime = parseLong(jsonObject, "cutOffTime")
        val bookingLimit = parseInt(jsonObject, "bookingLimit")
        val availedBookingsCount = parseInt(jsonObject, "availedBookingsCount")
        // Default with all four flags false; it survives only when the lineOfBusiness object
        // exists but fails the isNotNullAndEmpty check, because a missing key already throws on
        // the next line.
        var lineOfBusiness = LineOfBusiness(false, false, false, false)
        val jsonLineOfBusiness = jsonObject.getJSONObject("lineOfBusiness")
        if (jsonLineOfBusiness.isNotNullAndEmpty()) {
            val isBharatApplicable = parseBoolean(jsonLineOfBusiness, "isBharatApplicable")
            val isMaxxApplicable = parseBoolean(jsonLineOfBusiness, "isMaxxApplicable")
            val isValuebusApplicable = parseBoolean(jsonLineOfBusiness, "isValuebusApplicable")
            val isZingbusCoreApplicable =
                parseBoolean(jsonLineOfBusiness, "isZingbusCoreApplicable")
            lineOfBusiness = LineOfBusiness(
                isBharatApplicable, isMaxxApplicable,
                isValuebusApplicable, isZingbusCoreApplicable
            )
        }
        // Arguments are positional, so their order must match the EarlyAccessCard constructor;
        // swapping two Ints such as cardPrice and dummyPrice would still compile and silently mix
        // the values.
        return EarlyAccessCard(
            _id,
            cardName,
            status,
            expiryInMonths,
            totalSavings,
            expireOn,
            connectionList,
            seatLimit,
            discount,
            cardPrice,
            dummyPrice,
            cutOffTime,
            bookingLimit,
            availedBookingsCount,
            lineOfBusiness
        )
    }

    /**
     * Mirrors parseEacData for a booking record, adding accessRewardCardId and isCardActive and
     * leaving out totalSavings, expireOn and availedBookingsCount.
     */
    @Throws(JSONException::class)
    fun parseEacBooking(jsonObject: JSONObject): EacBooking {
        val _id = parseString(jsonObject, "_id")
        val accessRewardCardId = parseString(jsonObject, "accessRewardCardId")
        val isCardActive = parseBoolean(jsonObject, "isCardActive")
        val cardName = parseString(jsonObject, "cardName")
        val discountJsonObject = jsonObject.getJSONObject("discount")
        val discountType = parseString(discountJsonObject, "type")
        val value = parseInt(discountJsonObject, "value")
        val discount = Discounts(discountType, value)
        val cardPrice = parseInt(jsonObject, "cardPrice")
        // The JSON key is cutOffTime with a capital O, read into the local cutoffTime.
        val cutoffTime = parseLong(jsonObject, "cutOffTime")
        val expiryInMonths = parseInt(jsonObject, "expiryInMonths")
        val seatLimit = parseInt(jsonObject, "seatLimit")
        val status = parseString(jsonObject, "status")
        val dummyPrice = parseInt(jsonObject, "dummyPrice")
        val bookingLimit = parseInt(jsonObject, "bookingLimit")
        // Built from Connection, not the Connections type used by parseEacData; the same
        // optional-key and empty-array rules apply.
        val connectionsList = ArrayList<Connection>()
        if (jsonObject.has("connections")) {
            val jsonArray = jsonObject.getJSONArray("connections")
            for (i in 0..jsonArray.length() - 1) {
                val obj = jsonArray.getJSONObject(i)
                val fromCityId = obj.getString("fromCityId")
                val fromCityName = obj.getString("fromCityName")
                val toCityId = obj.getString("toCityId")
                val toCityName = obj.getString("toCityName")
                val connection = Connection(
                    fromCityId,
                    fromCityName,
                    toCityId,
                    toCityName
                )
                connectionsList.add(connection)
            }
        }
        // Same all-false default as in parseEacData, kept only when the object is present but
        // fails the check.
        var lineOfBusiness: LineOfBusiness = LineOfBusiness(false, false, false, false)
        val jsonLineOfBusiness = jsonObject.getJSONObject("lineOfBusiness")
        if (jsonLineOfBusiness.isNotNullAndEmpty()) {
            val isBharatApplicable = parseBoolean(jsonLineOfBusiness, "isBharatApplicable")
            val isMaxxApplicable = parseBoolean(jsonLineOfBusiness, "isMaxxApplicable")
            val isValuebusApplicable = parseBoolean(jsonLineOfBusiness, "isValuebusApplicable")
            val isZingbusCoreApplicable =
                parseBoolean(jsonLineOfBusiness, "isZingbusCoreApplicable")
            lineOfBusiness = LineOfBusiness(
                isBharatApplicable, isMaxxApplicable,
                isValuebusApplicable, isZingbusCoreApplicable
            )
        }
        // Positional like the card constructor, so the order must match EacBooking.
        return EacBooking(
            _id,
            accessRewardCardId,
            isCardActive,
            cardName,
            discount,
            cardPrice,
            cutoffTime,
            expiryInMonths,
            seatLimit,
            status,
            dummyPrice,
            bookingLimit,
            connectionsList,
            lineOfBusiness
        )
    }
}
