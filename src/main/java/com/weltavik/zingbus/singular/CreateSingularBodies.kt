/*
 * Builds the attribute payloads for analytics events sent through the Singular SDK, with one
 * factory method per event that takes the raw values as nullable strings or booleans and returns a
 * newly built container. Most methods fill an org.json JSONObject inside a try block, log any
 * JSONException through UsedMethods.exceptionLog and return whatever was filled so far, so a
 * JSONException never reaches the caller. Two methods, for booking success and the book-now
 * revenue event, return a HashMap instead, which is the shape
 * SingularEvents.hitSingularCustomRevenue accepts. Some keys carry fixed values added here, such
 * as the currency and the screen name. No state is kept between calls, so they can run in any
 * order.
 */
package com.weltavik.zingbus.singular

import com.singular.sdk.Attributes
import com.weltavik.zingbus.Utils.UsedMethods
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds no fields, and every method allocates its own container, so one call never affects
 * another.
 */
object CreateSingularBodies {
    // use these method for singular object
    @JvmStatic
    fun createSignup(mobile_number: String?): JSONObject {
        // With org.json, putting a null value removes the key instead of storing null, so a null
        // mobile_number leaves that key out of the payload entirely.
        val argsMembers = JSONObject()
        try {
            argsMembers.put("mobile_number", mobile_number)
            // The key comes from the name of the SDK's registration-method attribute constant
            // rather than a literal, and the value is the same for every signup built here.
            argsMembers.put(Attributes.sngAttrRegistrationMethod.name, "B2CANDROID")
        } catch (e: JSONException) {
            // The exception is logged and swallowed, and the method still returns the object
            // holding every key put before the failure.
            UsedMethods.exceptionLog(e)
        }
        return argsMembers
    }

    @JvmStatic
    fun createLogin(userID: String?): JSONObject {
        val argsMembers = JSONObject()
        try {
            // Only the user id is sent, under the same sng_customer_user_id key that
            // createBookingSuccessful also uses.
            argsMembers.put("sng_customer_user_id", userID)
        } catch (e: JSONException) {
            UsedMethods.exceptionLog(e)
        }
        return argsMembers
    }

    @JvmStatic
    fun createBusSearch(
        sng_city: String?,
        sng_destination: String?,
        sng_travel_start: String?
    ): JSONObject {
        val argsMembers = JSONObject()
        try {
            // City, destination and travel start are stored exactly as given, and no format or
            // null check happens here.
            argsMembers.put("sng_city", sng_city)
            argsMembers.put("sng_destination", sng_destination)
            argsMembers.put("sng_travel_start", sng_travel_start)
        } catch (e: JSONException) {
            UsedMethods.exceptionLog(e)
        }
        return argsMembers
    }

    @JvmStatic
    fun createTripSelect(
        sng_departing_departure_date: String?,
        sng_departing_arrival_date: String?,
        sng_destination: String?,
        sng_content: String?,
        serviceId: String?,
        sng_content_type: String?,
        sng_travel_start: String?,
        sng_travel_end: String?,
        sng_price: String?
    ): JSONObject {
        val argsMembers = JSONObject()
        try {
            argsMembers.put("sng_departing_departure_date", sng_departing_departure_date)
            argsMembers.put("sng_departing_arrival_date", sng_departing_arrival_date)
            argsMembers.put("sng_destination", sng_destination)
            argsMembers.put("sng_content", sng_content)
            // serviceId is the only camel-case key in these bodies, and the seat-select and
            // seat-block payloads below carry the same trip fields without it.
            argsMembers.put("serviceId", serviceId)
            argsMembers.put("sng_content_type", sng_content_type)
            argsMembers.put("sng_travel_start", sng_travel_start)
            argsMembers.put("sng_travel_end", sng_travel_end)
            argsMembers.put("sng_price", sng_price)
            // The price stays a string and the currency is always the literal rupee, so any
            // consumer has to parse the price itself.
            argsMembers.put("sng_currency", "rupee")
        } catch (e: JSONException) {
            UsedMethods.exceptionLog(e)
        }
        return argsMembers
    }

    @JvmStatic
    fun createSeatSelect(
        sng_price: String?,
        sng_content_type: String?,
        sng_content: String?,
        sng_departing_departure_date: String?,
        sng_departing_arrival_date: String?,
        sng_destination: String?,
        sng_travel_start: String?,
        sng_travel_end: String?
    ): JSONObject {
        val argsMembers = JSONObject()
        try {
            // These are the same fields as createTripSelect without serviceId; the order of puts
            // does not matter because a JSONObject keeps no meaningful key order.
            argsMembers.put("sng_price", sng_price)
            argsMembers.put("sng_content_type", sng_content_type)
            argsMembers.put("sng_content", sng_content)
            argsMembers.put("sng_departing_departure_date", sng_departing_departure_date)
            argsMembers.put("sng_departing_arrival_date", sng_departing_arrival_date)
            argsMembers.put("sng_destination", sng_destination)
            argsMembers.put("sng_travel_start", sng_travel_start)
            argsMembers.put("sng_travel_end", sng_travel_end)
            argsMembers.put("sng_currency", "rupee")
        } catch (e: JSONException) {
            UsedMethods.exceptionLog(e)
        }
        return argsMembers
    }

    @JvmStatic
    fun createSeatBlock(
        sng_price: String?,
        sng_content_type: String?,
        sng_content: String?,
        sng_departing_departure_date: String?,
        sng_departing_arrival_date: String?,
        sng_destination: String?,
        sng_travel_start: String?,
        sng_travel_end: String?,
        sng_quantity: String?
    ): JSONObject {
        val argsMembers = JSONObject()
        try {
            argsMembers.put("sng_price", sng_price)
            argsMembers.put("sng_content_type", sng_content_type)
            argsMembers.put("sng_content", sng_content)
            argsMembers.put("sng_departing_departure_date", sng_departing_departure_date)
            argsMembers.put("sng_departing_arrival_date", sng_departing_arrival_date)
            argsMembers.put("sng_destination", sng_destination)
            argsMembers.put("sng_travel_start", sng_travel_start)
            argsMembers.put("sng_travel_end", sng_travel_end)
            argsMembers.put("sng_currency", "rupee")
            // sng_quantity is the only field seat-block adds over seat-select, for example "2"
            // when two seats are blocked.
            argsMembers.put("sng_quantity", sng_quantity)
        } catch (e: JSONException) {
            UsedMethods.exceptionLog(e)
        }
        return argsMembers
    }

    @JvmStatic
    fun createBookingSuccessful(
        sng_content_id: String?,
        sng_customer_user_id: String?,
        sng_content_type: String?,
        sng_content: String?,
        sng_departing_departure_date: String?,
        sng_departing_arrival_date: String?,
        sng_destination: String?,
        sng_travel_start: String?,
        sng_travel_end: String?,
        sng_quantity: String?
    ): Map<String?, Any?> {
        // Because this is a HashMap, a null argument stays as a key mapped to null, unlike in the
        // JSONObject bodies. For example, a null sng_quantity still yields ten entries.
        // HashMap.put does not throw JSONException, so no try block is used.
        return HashMap<String?, Any?>().apply {
            put("sng_content_id", sng_content_id)
            put("sng_customer_user_id", sng_customer_user_id)
            put("sng_content_type", sng_content_type)
            put("sng_content", sng_content)
            put("sng_departing_departure_date", sng_departing_departure_date)
            put("sng_departing_arrival_date", sng_departing_arrival_date)
            put("sng_destination", sng_destination)
            put("sng_travel_start", sng_travel_start)
            put("sng_travel_end", sng_travel_end)
            put("sng_quantity", sng_quantity)
        }
    }

    @JvmStatic
    fun createBookingCheckout(
        from_city: String?, to_ctiy: String?,
        boarding_point: String?, drop_point: String?, trip_date: String?, bus_type: String?,
        service_name: String?,
        connection_name: String?, booking_amount: String?, mobile_number: String?, email: String?,
        coupon_code: String?, market_place_booking: Boolean?, partial_payment: Boolean?
    ): JSONObject {
        val argsMembers = JSONObject()
        try {
            argsMembers.put("from_city", from_city)
            argsMembers.put("to_ctiy", to_ctiy)
            argsMembers.put("boarding_point", boarding_point)
            argsMembers.put("drop_point", drop_point)
            argsMembers.put("trip_date", trip_date)
            argsMembers.put("bus_type", bus_type)
            argsMembers.put("service_name", service_name)
            argsMembers.put("connection_name", connection_name)
            argsMembers.put("booking_amount", booking_amount)
            argsMembers.put("mobile_number", mobile_number)
            argsMembers.put("email", email)
            argsMembers.put("coupon_code", coupon_code)
            // market_place_booking and partial_payment are nullable Booleans: a null one is
            // dropped like any other null value, while true or false is stored as a JSON boolean.
            argsMembers.put("market_place_booking", market_place_booking)
            argsMembers.put("partial_payment", partial_payment)
            // The Screen value is fixed to the checkout screen here, and also in the
            // zingcash-apply, payment-confirm and book-now bodies.
            argsMembers.put("Screen", "Checkout Screen")
        } catch (e: JSONException) {
            UsedMethods.exceptionLog(e)
        }
        return argsMembers
    }

    @JvmStatic
    fun createZingcashApply(zingcash_value: String?): JSONObject {
        val argsMembers = JSONObject()
        try {
            argsMembers.put("zingcash_value", zingcash_value)
            argsMembers.put("Screen", "Checkout Screen")
        } catch (e: JSONException) {
            UsedMethods.exceptionLog(e)
        }
        return argsMembers
    }

    @JvmStatic
    fun createPaymentConfirm(
        from_city: String?,
        to_ctiy: String?,
        boarding_point: String?,
        drop_point: String?,
        trip_date: String?,
        bus_type: String?,
        booking_amount: String?,
        paid_amount: String?,
        coupon_value: String?,
        zingcash_value: String?,
        mobile_number: String?,
        email: String?,
        service_name: String?,
        connection_name: String?,
        pnr: String?,
        coupon_code: String?,
        climes_amount: String?,
        status: String?
    ): JSONObject {
        // It takes the same eighteen inputs as createBookNowPabBody, but as a JSONObject without
        // the revenue flag, so null inputs are dropped rather than kept.
        val argsMembers = JSONObject()
        try {
            argsMembers.put("from_city", from_city)
            argsMembers.put("to_ctiy", to_ctiy)
            argsMembers.put("boarding_point", boarding_point)
            argsMembers.put("drop_point", drop_point)
            argsMembers.put("trip_date", trip_date)
            argsMembers.put("bus_type", bus_type)
            argsMembers.put("booking_amount", booking_amount)
            argsMembers.put("paid_amount", paid_amount)
            argsMembers.put("coupon_value", coupon_value)
            argsMembers.put("zingcash_value", zingcash_value)
            argsMembers.put("mobile_number", mobile_number)
            argsMembers.put("email", email)
            argsMembers.put("service_name", service_name)
            argsMembers.put("connection_name", connection_name)
            argsMembers.put("pnr", pnr)
            argsMembers.put("coupon_code", coupon_code)
            argsMembers.put("climes_amount", climes_amount)
            argsMembers.put("status", status)
            argsMembers.put("Screen", "Checkout Screen")
        } catch (e: JSONException) {
            UsedMethods.exceptionLog(e)
        }
        return argsMembers
    }

    @JvmStatic
    fun createBookNowPabBody(
        from_city: String?,
        to_ctiy: String?,
        boarding_point: String?,
        drop_point: String?,
        trip_date: String?,
        bus_type: String?,
        booking_amount: String?,
        paid_amount: String?,
        coupon_value: String?,
        zingcash_value: String?,
        mobile_number: String?,
        email: String?,
        service_name: String?,
        connection_name: String?,
        pnr: String?,
        coupon_code: String?,
        climes_amount: String?,
        status: String?
    ): Map<String?, Any?> {
        return HashMap<String?, Any?>().apply {
            put("from_city", from_city)
            put("to_ctiy", to_ctiy)
            put("boarding_point", boarding_point)
            put("drop_point", drop_point)
            put("trip_date", trip_date)
            put("bus_type", bus_type)
            put("booking_amount", booking_amount)
            put("paid_amount", paid_amount)
            put("coupon_value", coupon_value)
            put("zingcash_value", zingcash_value)
            put("mobile_number", mobile_number)
            put("email", email)
            put("service_name", service_name)
            put("connection_name", connection_name)
            put("pnr", pnr)
            put("coupon_code", coupon_code)
            put("climes_amount", climes_amount)
            put("status", status)
            // is_revenue_event appears only in this body, as a Boolean true. Added to the eighteen
            // given values and the screen name, it makes twenty entries, even when some values are
            // null.
            put("is_revenue_event", true)
            put("Screen", "Checkout Screen")
        }
    }

    @JvmStatic
    fun createPaymentSuccessful(): JSONObject {
        val argsMembers = JSONObject()
        try {
            // The body holds only the screen name, and createPaymentFailed builds the identical
            // object, so only the event name sent with it tells the two apart.
            argsMembers.put("Screen", "Payment Summary Screen")
        } catch (e: JSONException) {
            UsedMethods.exceptionLog(e)
        }
        return argsMembers
    }

    @JvmStatic
    fun createPaymentFailed(): JSONObject {
        val argsMembers = JSONObject()
        try {
            argsMembers.put("Screen", "Payment Summary Screen")
        } catch (e: JSONException) {
            UsedMethods.exceptionLog(e)
        }
        return argsMembers
    }

    fun createZingBusLogin(mobile_number: String?): JSONObject {
        val argsMembers = JSONObject()
        try {
            argsMembers.put("mobile_number", mobile_number)
            // It uses the same mobile_number key as createSignup, plus the login screen name.
            argsMembers.put("Screen", "Login Screen")
        } catch (e: JSONException) {
            UsedMethods.exceptionLog(e)
        }
        return argsMembers
    }

    @JvmStatic
    fun createBookingCity(from_city: String?): JSONObject {
        val argsMembers = JSONObject()
        try {
            argsMembers.put("from_city", from_city)
        } catch (e: JSONException) {
            UsedMethods.exceptionLog(e)
        }
        return argsMembers
    }

    @JvmStatic
    fun createInviteFromContacts(mobile_number: String?): JSONObject {
        val argsMembers = JSONObject()
        try {
            argsMembers.put("mobile_number", mobile_number)
        } catch (e: JSONException) {
            UsedMethods.exceptionLog(e)
        }
        return argsMembers
    }

    @JvmStatic
    fun inviteFromContacts(
        mobile_number: String?,
        email_id: String?,
        user_name: String?
    ): JSONObject {
        // createInviteFromContacts sends only the number, while this body adds email_id and
        // user_name, each dropped if null.
        val argsMembers = JSONObject()
        try {
            argsMembers.put("mobile_number", mobile_number)
            argsMembers.put("email_id", email_id)
            argsMembers.put("user_name", user_name)
        } catch (e: JSONException) {
            UsedMethods.exceptionLog(e)
        }
        return argsMembers
    }
}
