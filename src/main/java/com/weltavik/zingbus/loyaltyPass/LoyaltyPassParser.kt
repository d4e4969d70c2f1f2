/*
 * Turns server JSON into LoyaltyPass and LoyaltyPassBooking models. Most scalar fields go through
 * Utility's parse helpers, while a few identifiers in the pass parser use JSONObject.getString,
 * which throws JSONException when the key is missing. Both methods declare that exception for
 * callers to handle. Array fields are connections (fromCity/toCity pairs), name (strings) and
 * blackoutDates (longs). Each is copied into a new ArrayList only when its key is present and
 * stays empty otherwise.
 */
package com.weltavik.zingbus.loyaltyPass

import com.weltavik.zingbus.Utils.Utility
import com.weltavik.zingbus.loyaltyPass.model.Connections
import com.weltavik.zingbus.loyaltyPass.model.LoyaltyPass
import com.weltavik.zingbus.loyaltyPass.model.LoyaltyPassBooking
import org.json.JSONException
import org.json.JSONObject

class LoyaltyPassParser {
    /**
     * Requires _id, status and zingStoreId; if any of them is missing, JSONException is thrown and
     * the whole parse is abandoned.
     */
    @Throws(JSONException::class)
    fun parseLoyaltyPass(jsonObject: JSONObject) : LoyaltyPass {
        val id = jsonObject.getString("_id")
        val status = jsonObject.getString("status")
        val zingStoreId = jsonObject.getString("zingStoreId")
        val noOfMonthsValidFor = Utility.parseInt(jsonObject, "noOfMonthsValidFor")
        val totalSavings = Utility.parseInt(jsonObject, "totalSavings")
        val seaterMaxDiscount = Utility.parseInt(jsonObject, "seaterMaxDiscount")
        val singleSleeperMaxDiscount = Utility.parseInt(jsonObject, "singleSleeperMaxDiscount")
        val sleeperMaxDiscount = Utility.parseInt(jsonObject, "sleeperMaxDiscount")
        val newPassSavings = Utility.parseInt(jsonObject, "newPassSavings")
        val expiresOn = Utility.parseLong(jsonObject, "expiresOn")

        val connections = arrayListOf<Connections>()
        // has() is also true for an explicit JSON null, and getJSONArray then throws; the booking
        // parser checks isNull for connections, but this method does not.
        if (jsonObject.has("connections")){
            val jaConnections = jsonObject.getJSONArray("connections")
            val connectionListSize = jaConnections.length()
            var iterator = 0
            // Each element must be an object with fromCity and toCity, or JSONException is thrown;
            // for example [{"fromCity":"A","toCity":"B"}] gives one Connections("A", "B").
            while (iterator < connectionListSize){
                val objectConnection = jaConnections.getJSONObject(iterator)
                connections.add(Connections(
                    objectConnection.getString("fromCity"),objectConnection.getString("toCity")))
                iterator++
            }
        }

        val names = arrayListOf<String>()
        // name must be an array of strings here; a plain string value makes getJSONArray throw.
        if (jsonObject.has("name")){
            val jaNames = jsonObject.getJSONArray("name")
            val namesListSize = jaNames.length()
            var iterator = 0
            while (iterator < namesListSize){
                names.add(jaNames.getString(iterator))
                iterator++
            }
        }

        // Each element is read with getLong, so a value that cannot be converted to a long aborts
        // the parse.
        var blackoutDates = arrayListOf<Long>()
        if (jsonObject.has("blackoutDates")){
            val jsBlackoutDates = jsonObject.getJSONArray("blackoutDates")
            val blackoutDatesSize = jsBlackoutDates.length()
            var iterator = 0
            while (iterator < blackoutDatesSize){
                blackoutDates.add(jsBlackoutDates.getLong(iterator))
                iterator++
            }
        }

        val seaterFare = Utility.parseInt(jsonObject, "seaterFare")
        val singleSleeperFare = Utility.parseInt(jsonObject, "singleSleeperFare")
        val sleeperFare = Utility.parseInt(jsonObject, "sleeperFare")
        val noOfSeatsValidFor = Utility.parseInt(jsonObject, "noOfSeatsValidFor")
        val noOfSeatsAppliedFor = Utility.parseInt(jsonObject, "noOfSeatsAppliedFor")
        val amount = Utility.parseInt(jsonObject, "amount")

        // The first eight arguments are positional and must follow the LoyaltyPass constructor
        // order; the rest are named, so their order does not matter.
        return LoyaltyPass(
            id,names,status,noOfMonthsValidFor,totalSavings,expiresOn,connections,blackoutDates,
            seaterFare = seaterFare,
            singleSleeperFare = singleSleeperFare,
            sleeperFare = sleeperFare,
            noOfSeatsAppliedFor = noOfSeatsAppliedFor,
            noOfSeatsValidFor = noOfSeatsValidFor,
            seaterMaxDiscount = seaterMaxDiscount,
            singleSleeperMaxDiscount = singleSleeperMaxDiscount,
            sleeperMaxDiscount = sleeperMaxDiscount,
            newPassSavings = newPassSavings,
            amount = amount,
            zingStoreId = zingStoreId)
    }

    /**
     * Unlike parseLoyaltyPass, this method reads no top-level field with getString; only malformed
     * name, connections or blackoutDates arrays throw from JSONObject itself.
     */
    @Throws(JSONException::class)
    fun parseLoyaltyPassBookingObject(jsonObject: JSONObject) : LoyaltyPassBooking{
        val names = arrayListOf<String>()
        if (jsonObject.has("name")){
            val jaNames = jsonObject.getJSONArray("name")
            val namesListSize = jaNames.length()
            var iterator = 0
            while (iterator < namesListSize){
                names.add(jaNames.getString(iterator))
                iterator++
            }
        }
        val passName = Utility.parseString(jsonObject,"passName")
        val bannerAmount = Utility.parseInt(jsonObject,"bannerAmount")
        val isPassActive = Utility.parseBoolean(jsonObject,"isPassActive")
        val defaultAddLoyaltyPassPurchase = Utility.parseBoolean(jsonObject,"defaultAddLoyaltyPassPurchase")

        val seaterFare = Utility.parseInt(jsonObject, "seaterFare")
        val singleSleeperFare = Utility.parseInt(jsonObject, "singleSleeperFare")
        val sleeperFare = Utility.parseInt(jsonObject, "sleeperFare")
        val noOfSeatsValidFor = Utility.parseInt(jsonObject, "noOfSeatsValidFor")
        val noOfSeatsAppliedFor = Utility.parseInt(jsonObject, "noOfSeatsAppliedFor")
        val paidAmount = Utility.parseInt(jsonObject, "paidAmount")

        val zingStoreId = Utility.parseString(jsonObject,"zingStoreId")
        val noOfDaysValidFor = Utility.parseInt(jsonObject,"noOfDaysValidFor")
        val noOfMonthsValidFor = Utility.parseInt(jsonObject,"noOfMonthsValidFor")

        val seaterMaxDiscount = Utility.parseInt(jsonObject, "seaterMaxDiscount")
        val singleSleeperMaxDiscount = Utility.parseInt(jsonObject, "singleSleeperMaxDiscount")
        val sleeperMaxDiscount = Utility.parseInt(jsonObject, "sleeperMaxDiscount")

        val connections = arrayListOf<Connections>()
        // Also skips a connections value that is JSON null, which would otherwise make
        // getJSONArray throw.
        if (jsonObject.has("connections") && !jsonObject.isNull("connections")){
            val jaConnections = jsonObject.getJSONArray("connections")
            val connectionListSize = jaConnections.length()
            var iterator = 0
            while (iterator < connectionListSize){
                val objectConnection = jaConnections.getJSONObject(iterator)
                connections.add(Connections(
                    objectConnection.getString("fromCity"),objectConnection.getString("toCity")))
                iterator++
            }
        }

        var blackoutDates = arrayListOf<Long>()
        if (jsonObject.has("blackoutDates")){
            val jsBlackoutDates = jsonObject.getJSONArray("blackoutDates")
            val blackoutDatesSize = jsBlackoutDates.length()
            var iterator = 0
            while (iterator < blackoutDatesSize){
                blackoutDates.add(jsBlackoutDates.getLong(iterator))
                iterator++
            }
        }

        // All nineteen arguments are positional, and many are Int, so swapping two of them still
        // compiles; keep this order in line with the LoyaltyPassBooking constructor.
        return LoyaltyPassBooking(names,passName,bannerAmount,isPassActive,
            defaultAddLoyaltyPassPurchase,seaterFare, singleSleeperFare, sleeperFare,
            noOfSeatsValidFor, noOfSeatsAppliedFor, seaterMaxDiscount, singleSleeperMaxDiscount,
            sleeperMaxDiscount, paidAmount, zingStoreId, noOfDaysValidFor, noOfMonthsValidFor, connections, blackoutDates)
    }
}
