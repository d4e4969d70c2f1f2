/*
 * Defines the event-name constants and the two entry points for sending events, both of which only
 * forward to SingularMethods. Plain events take a JSONObject from CreateSingularBodies, and
 * revenue events take a Map plus an amount.
 */
package com.weltavik.zingbus.singular

import org.json.JSONObject

object SingularEvents {

    // pass event name in this constants instead of string
    const val signup ="signup"
    const val login ="login"
    const val bus_search ="bus_search"
    const val trip_select ="trip_select"
    const val seat_select ="seat_select"
    const val seat_block ="seat_block"
    const val booking_successful ="booking_successful"
    const val booking_checkout ="booking_checkout"
    const val zingcash_apply ="zingcash_apply"
    const val payment_confirm ="payment_confirm"
    const val book_now_pab ="book_now_pab"
    const val payment_successful ="payment_successful"
    const val payment_failed ="payment_failed"
    const val booking_city ="booking_city"

    /**
     * Unlike the other names, this one contains spaces and capitals, so it is sent exactly as
     * written.
     */
    const val Invite_from_contacts ="Invite from contacts"

    // Use this method to track event
    @JvmStatic
    fun hitSingularEvent(event: String?, jsonObject: JSONObject?) {
        SingularMethods.hitEvent(event, jsonObject)
    }
    //pass custom map object in this method
    @JvmStatic
    fun hitSingularCustomRevenue(event: String?, jsonObject: Map<String?, Any?>,amount : Float) {
        SingularMethods.customRevenue(event, jsonObject,amount)
    }
}
